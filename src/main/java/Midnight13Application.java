/*
 * Runs a tile-based role-playing game in a 640 by 480 AWT window. The constructor links a chain of
 * audio objects, loads every image, starts the title theme and shows the frame. From then on each
 * paint copies a back buffer that paintBuffer has just advanced and drawn, and paintBuffer ends by
 * calling repaint to ask for the next frame. Gameplay_Module picks which of title, world, menu,
 * battle and game over runs: key handlers mostly raise flags, and the per-frame methods Collision,
 * Warptile, NPC_Interaction, Menu_System and Battle_System consume them. All state lives in fields
 * of this one object, and the inner classes read and write those same fields instead of taking
 * arguments. Inputs such as BattleAction, LevelUpPC or the encounter buffers must therefore be set
 * before the call that reads them.
 */
import Power.Out;
import Power.OutAudio;
import Power.OutAudioSynthesis;
import Power.OutAudioSynthesisObject;
import Power.Power_2;

import Power0_0_6_0.ActionTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * Game window holding the loaded graphics, the state flags for music, collision and events, and
 * the per-level wall rules.
 *
 * paintBuffer draws one frame into a 640x480 area and calls repaint at the end, so frames run
 * back to back.
 *
 * The menu state lives in plain fields. Each call to Menu_System consumes at most one pending
 * input flag and changes them.
 */
public class Midnight13Application extends Frame implements KeyListener, WindowListener {
	// Declares class variables
	/**
	 * Music drives playback through this object.
	 */
	Power_2 Power1;
	// Used in storing the current Gamemap graphic
	Image Gamemap, Battle_Background;
	/**
	 * Every string that paintBuffer draws uses this 10-point font, which is set once at the top of
	 * each frame before any module draws text.
	 */
	Font FontStatus = new Font("Trebuchet MS", Font.PLAIN, 10);
	/**
	 * Indexed first by LevelNumber. A value of 0 marks an empty cell.
	 */
	//[Level Number][Level Layer][Tile Number Horisontally][Tile Number Vertically]
	int[][][][] GameworldGraphicsAllocation = new int[6][5][40][35];
	/**
	 * Per level, index 0 is how many tile columns and index 1 how many tile rows paintBuffer scans
	 * in GameworldGraphicsAllocation; Gameworld fills it, so level 0 scans 40 by 30 cells. Each
	 * value must stay within the allocation's 40 by 35 cells, or the scan indexes past the array.
	 */
	int[][] GameworldGraphicsBoundary = new int[6][2];
	/**
	 * The column (0) and row (1) cursor of the tile scan in paintBuffer. It is kept in a field
	 * rather than in locals, and it is reset at the start of each layer.
	 */
	int[] GameworldGraphicsSelection = new int[2];
	/**
	 * LevelNumber selects the level row of the tile tables and is kept in step with Level by
	 * New_Game and Warptile, from "1-1" as 0 to "1-6" as 5. LayerNumber is the layer being drawn,
	 * from 0 to 4, and the player is drawn when it is 1.
	 */
	int LevelNumber, LayerNumber;
	// Used in storing the Title graphic, used in storing the Game Over graphic
	Image TitleGraphics, GameOverGraphics;
	/**
	 * Tile images loaded from Levels/0.png to 14.png. The numbers stored in
	 * GameworldGraphicsAllocation index this array, and because 0 there means an empty cell, image
	 * 0 is never drawn as a tile; it is instead laid over the whole view after all layers. Image
	 * 14 is the scrolling backdrop of levels 1-4 to 1-6.
	 */
	Image[] GameworldGraphics = new Image[15];
	// Used in storing the different Gamemap graphics
	Image[] GamemapGraphics = new Image[6];
	// Used in storing the different Menu System graphics
	Image[] MenuGUI = new Image[6];
	// Used in storing the different Battle System graphics
	Image[] BattleGUI = new Image[6];
	// Used in storing the different Battle background graphics
	Image[] BattleBackground = new Image[2];
	// General graphics
	// Used in storing the different Player Character Sprites
	//Movement (how things move-->by animating sprites) - each index contains the directional movement
	Image[] PCSprite = new Image[4];
	//Each directional movement has 5 sprites in order to differentiate it from other sets
	//[Player Character Number][Animation Values]
	Image[][] PCGraphics = new Image[1][76];
	// Used in storing the different Non Player Character graphics
	Image[][] NPCGraphics = new Image[1][1];
	// [Message Row]
	String[] NPCScript = new String[4];
	/**
	 * Slots 4 to 7 hold the enemy names; slot 8 is filled by each EncounterGeneration call.
	 */
	//9 character name variables [PC1,PC2,PC3,PC4,Enemy1,Enemy2,Enemy3,Enemy4,Levelup]
	//^^0-3 players
	//^^4 boss
	//^^8 active enemy
	String[] NameSpace = new String[9];
	// [hrs],[min],[sec],[frames]
	int[] Clock = new int[4];
	Image[] Player_Graphics = new Image[4];
	/**
	 * Slots 0 to 3 hold the enemy images drawn in battle. Slot 4 is where EncounterGeneration
	 * loads each newly rolled enemy, and Battle_System copies it into the next free slot before
	 * the next roll overwrites it.
	 */
	Image[] Enemy_Graphics = new Image[5];
	/**
	 * Width and height of each battle sprite, refreshed every battle frame before drawing: 0 to 3
	 * for PCs and 4 to 7 for enemies. The damage popups and the target cursor read the heights to
	 * place their text and arrow above a sprite.
	 */
	int[] BSpriteW = new int[8];
	int[] BSpriteH = new int[8];
	// Dynamic visual effects arrays
	/**
	 * Row 1 is a per-popup frame offset: 0 means hidden and 1 to 49 means showing.
	 */
	// [Dialogue Effect],[Dialogue Alpha Alternate to scroll upwards],[Dialogue Target Display Effect]
	int[][] DisplayEffect = new int[3][8];
	/**
	 * For each popup slot, true shows "Miss" instead of the number. It is shifted together with
	 * DisplayEffect, so slot 0 holds the newest result.
	 */
	boolean[] MissEffect = new boolean[8];
	// EXP arrays
	//Experience of party members
	int[] Exp = new int[5];
	/**
	 * Kills made by each PC in the current battle, counted by BattleActionGeneration. Each kill
	 * adds 25 percent to that PC's share of experience, and Battle_System resets the count to 0
	 * when a battle starts.
	 */
	int[] ExpBonus = new int[4];
	// Currency
	//Value of currency
	int Currency, CurrencyReward, CurrencyBuffer;
	// Inventory reward
	String[] InventoryReward = new String[4];
	/**
	 * Item name rolled by the last EncounterGeneration call, or an empty string for no drop.
	 * Battle_System copies it into InventoryReward for the enemy that was just rolled.
	 */
	String InventoryBuffer;
	/**
	 * Menu_System reads and writes indices 1, 2 and 4 only. While index 2 is set the menu runs;
	 * leaving hands over to 1, and a finished battle hands over to 4.
	 */
	// Gameplay state booleans
	// [Title Screen],[World Module],[Menu Module],[Battle Module],[Game Over]
	boolean[] Gameplay_Module = new boolean[5];
	/**
	 * Collision recomputes the four direction flags on every call. MusicToggle says whether music
	 * should play, and MusicTrigger asks Music to apply that setting once.
	 */
	// Used in storing if the User is touching a
	// wall to the north of them, used in storing
	// if the User is touching a wall to the
	// south of them, used in storing if the
	// User is touching a wall to the east of
	// them, used in storing if the User is
	// touching a wall to the west of them, used
	// in storing if the Music should be changed,
	// used to turn music on and off, used to trigger
	// music changes
	//MISCELLANEOUS
	//Music Player and Pause Screen Toggle
	boolean DirectionNorth, DirectionSouth, DirectionWest, DirectionEast,
					NorthCollision = false, SouthCollision = false, EastCollision = false,
					WestCollision = false, NPCCollision = false, Minimap = false,
					MusicChange = false, MusicToggle = true, MusicTrigger = false;
	// [Pause Module],[Animation Stemmer]
	boolean[] Pause = new boolean[2];
	/**
	 * Set by the end-of-animation step in paintBuffer when a follow-up animation (damage, low
	 * health, death or one of their reverses) has been chosen. While set, BS_Animation stays on,
	 * so the turn waits for the extra animation.
	 */
	boolean Reanimate = false;
	// Battle Module specific booleans
	//MENU SCREENS
	//Battle System
	boolean MS_Enter, MS_Cancel, MS_Select_Up, MS_Select_Down,
					MS_Select_Left, MS_Select_Right, MS_Trigger,
					BS_Enter, BS_Cancel, BS_Select_Up, BS_Select_Down,
					BS_Select_Left, BS_Select_Right, BS_Enemy_Select, BS_Trigger, BS_Action,
					BS_Animation, BS_Challenge, BS_Flee;
	// LEVEL UP boolean
	boolean LevelUpCheck = false;
	// Used in storing events
	//[Skip In]
	boolean[] GameEvent = new boolean[4];
	// [Walk Animation],[Animation],[Target Animation],[Full Screen]
	int[] PCAnimation = new int[4];
	// PC targeted by the current NPC animation
	int PCAnimated, PCTargetAnimated, PCStoreAnimated;
	// PC animation statuses
	/*
	 * 2nd parameter 0 is set when HP is at or below a quarter of max HP,
	 * 2nd parameter 1 is set when HP reaches 0
	 */
	// [PC Number][Pre Death],[Post Death]
	boolean[][] PCStatus = new boolean[4][2];
	/**
	 * Music and Collision act only on the values "1-1" to "1-6". Any other level gets no
	 * exploration theme and no walls.
	 */
	// Player controlled character status
	// Level variable
	String Player_Direction, PC_Animation_Type, Level;
	// Used in storing a Non Player Character
	int NPC, NPCChoice;
	/**
	 * The average turn rate (BStats column 15) of the party in index 0 and of the enemies in index
	 * 1, as computed for the last flee attempt.
	 */
	int[] FleeStats = new int[2];
	/**
	 * Index 0 is the top entry (0..4), 1 the character, 2 the row in the second level, 3 the grid
	 * slot (0..19), and 4 the target character or second swap slot.
	 */
	//5 menu selection variables [MENUS INDEX,PC STATUS INDEX,MAIN MENU WINDOW FUNCTION INDEX,MENU INVENTORY 1 INDEX,MENU ACTION INDEX]
	int[] MenuSelect = new int[5];
	/**
	 * Depth flags of the menu: 0 is the character list, 1 the second level, 2 the third level and
	 * 3 the target or swap window. Enter sets the next flag and Escape clears the deepest one that
	 * is set.
	 */
	boolean[] MenuActive = new boolean[4];
	// Battle Module arrays
	// Battle actions and corresponding targets
	/*
	 * Storage format: 0 - acting PC, 1 - selected action, 2 - selected
	 * sub-action, 3 - target ID number (0-7)
	 */
	// 0: Combatant Selected
	// 1: Menu Selected
	// 2: Action Selected
	// 3: Target Selected
	int[] BattleAction = new int[4];
	// Trigger variables
	int Trigger, TriggerValue;
	// Combatant selection arrays
	/*
	 * Storage format: 1st parameter designates Player/NPC Turn: 0 = Player Turn
	 * 1 = NPC Turn 2nd parameter designates turn order
	 *
	 * A value of 4 means no combatant
	 */
	//Battle Function Variables
	// [ALLY (0)||ENEMY (1)][COMBATANT NUMBER 1-4]
	int[][] CombatantNumber = new int[2][4];
	// Combatant presence array
	/**
	 * True when the matching CombatantNumber slot holds a combatant, kept in step with the value
	 * 4.
	 */
	// [ALLY (0)||ENEMY (1)][COMBATANT NUMBER PRESENT 1-4]
	boolean[][] CombatantPresent = new boolean[2][4];
	// Combatant number swap variable
	int CombatantBuffer;
	// Target selection arrays
	/*
	 * Storage format: 1st parameter designates player ID number parameters 0-3
	 * 2nd parameter: 0 - target cursor, 1 - PC targeted by an NPC,
	 * 2 - NPC animation toggle
	 */
	// [COMBATANT NUMBER][ALLY/ENEMY]
	int[][] TargetSelect = new int[4][3];
	// Target selection active boolean
	// Action selection submenu active boolean
	boolean TargetSelectActive, SubMenuActive;
	// Action selection arrays
	/*
	 * Storage format: 1st parameter designates player ID number parameters 0-3
	 * 2nd parameter: 0 - selected action, 1 and 2 - cursor position
	 */
	// [COMBATANT NUMBER][ACTION MENU CATAGORY],[ACTION SELECTION INC 1],[ACTION SELECTION INC 2]
	int[][] ActionSelect = new int[4][3];
	// Sub-Action selection arrays
	/*
	 * Storage format: 1st parameter designates player ID number parameters 0-3
	 * 2nd parameter designates parent action 3rd parameter designates sub-menu
	 * option selected by player
	 */
	// [COMBATANT NUMBER][ACTION TYPE][SUB ACTION SELECTION INC 1],[SUB ACTION SELECTION INC 2],[INC 2 SCROLL]
	int[][][] SubActionSelect = new int[4][3][3];
	//[COMBATANT NUMBER][Action Menu Block][Action Name|Description]
	String[][][] PCActionName = new String[4][5][2];
	//[COMBATANT NUMBER][MAGIC|SKILL|ITEM][SUBACTION][Action Name|Description]
	String[][][][] PCSubActionName = new String[4][3][20][2];
	//[COMBATANT NUMBER][MAGIC|SKILL|ITEM][[SUBACTION][MACRO]
	int[][][][] PCSubActionValue = new int[4][3][20][2];
	// PC sub-action active arrays
	//[COMBATANT NUMBER][MAGIC|SKILL|ITEM][[SUBACTION]
	boolean[][][] PCSubActionActive = new boolean[4][3][20];
	// PC-specific inventory array
	//[Inventory Slot][Item Name|Description]
	// [][0]: Quantity
	// [][1]: Item Value
	//BackPack inventory with max of 20 slots
	String[][] PCInventoryName = new String[20][2];
	/**
	 * Column 0 is the item count; a count of 0 marks the slot as free.
	 */
	//[Inventory Slot][Quantity,...]
	int[][] PCInventoryValue = new int[20][3];
	/**
	 * One flag per item being placed, either a reward or an item coming back from equipment. It
	 * stays true until the item has been stacked or placed, so each item lands in at most one free
	 * slot.
	 */
	boolean[] PCInventoryCheck = new boolean[4];
	/**
	 * Temporary holders used by Menu_System when the Move option swaps the name and count of two
	 * inventory slots.
	 */
	String PCInventoryBufferName;
	int PCInventoryBufferValue;
	// [Weapon|Armour|Shield]
	//Strings which hold the name of the equipment items a party member holds
	String[][] PCEquipmentName = new String[4][3];
	/**
	 * Indexed by character, then slot (0 weapon, 1 armour, 2 shield), then 0 for the additive
	 * bonus and 1 for the percent multiplier.
	 */
	// [Weapon|Armour|Shield][Bonus Equipment Stat][Equipment Element]
	int[][][] PCEquipmentValue = new int[4][3][2];
	/**
	 * Increment is a field shared by every loop in this class. A method that loops on it must not
	 * be called from inside another such loop.
	 *
	 * MusicNumber starts at -1, which matches none of the themes, so the first call with any
	 * active module always loads a track.
	 */
	// Miscellaneous variables
	// MusicNumber is used to determine the music being played, Increment is used in counting
	//Index of the party member to level up
	//Simple incrementer
	//Set loop incrementer
	int Battle_Counter, HitChance, CriticalChance, Effect, PlayerCount, EnemyCount, MusicNumber = -1, LevelUpPC, Increment;
	// Used in storing the graphic for messages from Non Player Characters, used
	// in storing the Victory board
	//Function Variables
	Image Message_Window, Victory_Board;
	/**
	 * Random factors in thousandths, from 1000 to 2999.
	 */
	//Integer stats
	int[] I_Stat = new int[3];
	//Misc. double stats
	double[] D_Stat = new double[3];
	// Used in storing the co-ordinates of the Player Character sprites and the
	// Enemy Character sprites
	// Coordinate arrays
	/*
	 * Storage format: 1st parameter designates entity, 2nd parameter
	 * designates X-Axis 0 Y-Axis 1
	 */
	//[0] world offset, [1] minimap offset, [2] NPC, [4-7] battle PCs, [8-11] battle enemies; [X,Y]
	int[][] Coordinates = new int[12][2];
	/**
	 * These inner-class helpers share this object's fields. Their methods take no arguments and
	 * read their inputs from fields such as LevelUpPC, BattleAction and BStatsBuffer.
	 */
	LevelUpClass LevelUpClassInstance = new LevelUpClass();
	// Instance of Encounter class
	Encounter EncounterInstance = new Encounter();
	// Instance of BattleAction class
	BattleAction BattleActionInstance = new BattleAction();
	// Instance of Inventory class
	Inventory InventoryInstance = new Inventory();
	// Statistic arrays and buffers
	/*
	 * Storage format: 1st parameter designates entity (0-3 players, 4-7
	 * enemies)
	 *
	 * 2nd parameter: 0 Level, 1 Experience, 2 Experience left to next level,
	 * 3 Max HP, 4 Current HP, 5 Max MP, 6 Current MP, 7 Attack, 8 Defense,
	 * 11 Accuracy, 12 Evasion, 15 Turn Rate, 16 Critical Rate, 17 EXP value,
	 * 18 Turn Counter, 19 Turn Counter increase rate
	 */
	//Battle Stats
	//[Combatant][0 Level,1 Total XP,2 XP To Level,3-4 Health,5-6 Mana,7-16 Battle Stats,18 Turn Gauge,19 Turn Speed]
	/**
	 * Rows 0 to 3 are PCs and rows 4 to 7 are enemies. The turn gauge in column 18 fills to 50000.
	 * Rows 0 to 3 are read per party member, up to PlayerCount.
	 *
	 * Rows 0-3 are players and 4-7 enemies, as the flee averages read them. Column 4 is capped by
	 * column 3 and column 6 by column 5 after each battle action.
	 */
	int[][] BStats = new int[9][20];
	// Temporary statistics arrays (used only during battle)
	//^^ 0 - 3 players
	//^^ 4 active enemy
	int[] BStatsBuffer = new int[19];
	/**
	 * Per PC, attack (0) and defence (1) before equipment. Equipment code resets BStats columns 7
	 * and 8 from here before applying the gear, so repeated recalculation does not stack bonuses
	 * onto bonuses.
	 */
	int[][] BStatsStore = new int[4][2];
	//Level up stats and equipment bonus
	int[][][] PCLevelUp = new int[4][2][12];
	// Progress Bar Width value
	// [PC Number]
	//The progress bar for party member's experience levels
	int[] ProgressBar = new int[4];
	// Level-Up board boolean
	boolean VictoryBoard;
	// Post-Battle statistics display
	/*
	* Storage order:
	* 1st Parameter represents Party Member (0-3)
	* 2nd Parameter follows the order: 0 	Level
	* 												1		Original EXP Value
	* 												2		Experience left to next level
	* 												3		Experience to New Level
	* 												4     EXP earned
	*/
	//Victory Board Statistics
	// [PC Number][ LEVEL | CURRENT XP | XP | XP REQUIRED | REWARD XP | PB ],
	int[][] VictoryBoardStats = new int[4][6];
	// Post-Battle currency display
	/*
	* Storage order:
	* 1st Parameter follows the order: 0 	Original Currency Value
	* 												  1		Currency Rewarded
	*/
	//Victory Board Currency Statistics
	// [TOTAL],[REWARD]
	int[] VictoryBoardCurrencyStats = new int[2];
	// Post-Battle inventory display
	// [Inventory Name]
	String[] VictoryBoardInventoryStats = new String[4];
	//BUFFERED DISPLAY INITIALIZATION
	int BufferWidth;
	int BufferHeight;
	/**
	 * The back buffer matching the window size. paint recreates it through resetBuffer whenever
	 * the window size changes or the buffer is missing.
	 */
	Image BufferImage;
	Graphics BufferGraphics;

	/**
	 * Constructing the frame does all of the start-up; after that, the AWT event thread drives the
	 * game through the window and key listeners.
	 */
	public static void main(String[] arguments) {
		new Midnight13Application();
	}

	/**
	 * Builds the audio chain, registers this frame as its own window and key listener, starts on
	 * the title module, loads all images and starts the title music, and only then shows the
	 * window.
	 */
	public Midnight13Application() {
		// Power
		Power1 = new Power_2();
		// Each stage of the chain below is started with Begin and switched on with InState(true).
		// It is then handed to its parent inside a one-element Vector, and the parent is handed
		// back to it the same way, so stages can reach each other in both directions.
		Power1.Begin();
		Power1.InState(true);
		// ActionTimer
		Vector<ActionTimer> ActionTimer1 = new Vector<ActionTimer>(0, 1);
		ActionTimer1.addElement(new ActionTimer());
		ActionTimer ActionTimer2 = ActionTimer1.elementAt(0);
		ActionTimer2.Begin();
		ActionTimer2.InState(true);
		// Music later finds the synthesis object by walking OutOut, OutOutAudio,
		// OutOutAudioSynthesis and OutOutAudioSynthesisObject from Power1 and taking element 0
		// each time. Each Vector here must therefore keep its single stage at index 0.
		Power1.InActionTimer(ActionTimer1);
		Vector<Power_2> Power2 = new Vector<Power_2>(0, 1);
		Power2.addElement(Power1);
		ActionTimer2.InPower(Power2);
		// Out
		Vector<Out> Out1 = new Vector<Out>(0, 1);
		Out1.addElement(new Out());
		Out Out2 = Out1.elementAt(0);
		Out2.Begin();
		Out2.InState(true);
		Power1.InOut(Out1);
		Power2 = new Vector<Power_2>(0, 1);
		Power2.addElement(Power1);
		Out2.InPower(Power2);
		// OutAudio
		Vector<OutAudio> OutAudio1 = new Vector<OutAudio>(0, 1);
		OutAudio1.addElement(new OutAudio());
		OutAudio OutAudio2 = OutAudio1.elementAt(0);
		OutAudio2.Begin();
		OutAudio2.InState(true);
		Out2.InOutAudio(OutAudio1);
		Vector<Out> Out3 = new Vector<Out>(0, 1);
		Out3.addElement(Out2);
		OutAudio2.InOut(Out3);
		// OutAudioSynthesis
		Vector<OutAudioSynthesis> OutAudioSynthesis1 = new Vector<OutAudioSynthesis>(0, 1);
		OutAudioSynthesis1.addElement(new OutAudioSynthesis());
		OutAudioSynthesis OutAudioSynthesis2 = OutAudioSynthesis1.elementAt(0);
		OutAudioSynthesis2.Begin();
		OutAudioSynthesis2.InState(true);
		OutAudio2.InOutAudioSynthesis(OutAudioSynthesis1);
		Vector<OutAudio> OutAudio3 = new Vector<OutAudio>(0, 1);
		OutAudio3.addElement(OutAudio2);
		OutAudioSynthesis2.InOutAudio(OutAudio3);
		// OutAudioSynthesisObject
		Vector<OutAudioSynthesisObject> OutAudioSynthesisObject1 = new Vector<OutAudioSynthesisObject>(0, 1);
		OutAudioSynthesisObject1.addElement(new OutAudioSynthesisObject());
		OutAudioSynthesisObject OutAudioSynthesisObject2 = OutAudioSynthesisObject1.elementAt(0);
		// The synthesis object is started but not switched on here. Music switches it on once a
		// track is loaded, provided MusicToggle is true.
		OutAudioSynthesisObject2.Begin();
		OutAudioSynthesis2.InOutAudioSynthesisObject(OutAudioSynthesisObject1);
		Vector<OutAudioSynthesis> OutAudioSynthesis3 = new Vector<OutAudioSynthesis>(0, 1);
		OutAudioSynthesis3.addElement(OutAudioSynthesis2);
		OutAudioSynthesisObject2.InOutAudioSynthesis1(OutAudioSynthesis3);
		// Besides the Vector link, this object also receives the timer and a direct reference to
		// its synthesis parent.
		OutAudioSynthesisObject2.InActionTimer(ActionTimer2);
		OutAudioSynthesisObject2.InOutAudioSynthesis2(OutAudioSynthesis2);

		addWindowListener(this);
		addKeyListener(this);

		// Only the title module is active at first. That makes the Music call below choose the
		// title theme and makes keyPressed wait for Enter to start a game.
		Gameplay_Module[0] = true;

		// The loaders run before setVisible, so the first paint finds the images in place. Each
		// loader catches its own exceptions, so a missing file leaves null entries and start-up
		// carries on.
		Fenrir_Wolfbane();
		Gameworld();
		Gamemap();
		NonPlayerCharacter();
		Menu_System_Graphics();
		Battle_System_Graphics();
		Other_Graphics();
		Music();

		// Showing the frame fires windowOpened, which sizes and centres the window, and starts
		// painting. paintBuffer ends every frame with repaint, which keeps the frame loop going.
		setVisible(true);
	}

	@Override
	public void windowOpened(WindowEvent e) {
		// Centres a 640 by 480 client area. The insets are added to the frame size, and half of
		// them are taken off the position. On a 1920 by 1080 screen with insets of 8 on each side,
		// x is 960 - 320 - 8 = 632 and the width is 656.
		Dimension ToolkitScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Insets ContainerInsets = getInsets();

		setBounds(Math.round((ToolkitScreenSize.width / 2) - 320 - (ContainerInsets.left + ContainerInsets.right) / 2),
				Math.round((ToolkitScreenSize.height / 2) - 240 - (ContainerInsets.bottom + ContainerInsets.top) / 2),
				Math.round(640 + (ContainerInsets.left + ContainerInsets.right)),
				Math.round(480 + (ContainerInsets.bottom + ContainerInsets.top)));

		// Fixing the size keeps the back buffer at one size, since paint recreates it on any size
		// change, and all drawing uses absolute 640 by 480 coordinates.
		setResizable(false);
		setBackground(new Color(0.0f, 0.0f, 0.0f, 1.0f));
		setTitle("Veridissimilitude - 0.2.0.0 - 2009.12.23 2.16.20");
	}

	@Override
	public void windowClosing(WindowEvent e) {
		// Hiding and disposing the frame makes AWT deliver windowClosed, which ends the program.
		setVisible(false);
		dispose();
	}

	@Override
	public void windowClosed(WindowEvent e) {
		removeWindowListener(this);
		// Ends the whole program once the window is gone, since nothing else is left to run.
		System.exit(0);
	}

	@Override
	public void windowDeiconified(WindowEvent e) {}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	/**
	 * Resets the world position, names, inventory, equipment, abilities and stats for a fresh
	 * party, and finishes with one level-up from level 0, so the game starts at level 1.
	 * keyPressed calls it when Enter is pressed on the title screen.
	 */
	public void New_Game() {
		// PCGraphics[0][5] is the first south-facing walking frame, so the player starts facing
		// down the screen.
		PCSprite[0] = PCGraphics[0][5];

		Gamemap = GamemapGraphics[0];
		Minimap = false;
		NPCCollision = false;

		// Level must change together with LevelNumber and the coordinates. Collision, Warptile,
		// NPC_Interaction and Music all pick their rules from this string.
		Level = "1-1";

		LevelNumber = 0;
		// Coordinates[0] is the map offset drawn under the centred player, and Coordinates[1] is
		// the minimap offset. Walking moves these offsets instead of the player, by 4 pixels and 1
		// pixel a frame.
		Coordinates[0][0] = -320;
		Coordinates[0][1] = -400;
		Coordinates[1][0] = -80;
		Coordinates[1][1] = -60;

		// Battle Coordinates
		Coordinates[4][0] = 544;
		// Battle positions: PC rows 4 to 7 step 24 pixels right and 48 down per member on the
		// right side of the screen. The sprites are drawn around these anchor points.
		Coordinates[4][1] = 168;
		Coordinates[5][0] = 568;
		Coordinates[5][1] = 216;
		Coordinates[6][0] = 592;
		Coordinates[6][1] = 264;
		Coordinates[7][0] = 616;
		Coordinates[7][1] = 312;
		// Enemy anchors: rows 8 and 10 share y 342, and rows 9 and 11 share y 246, with the two
		// columns 100 pixels apart. Enemy sprites stand on these points with their bottom centre.
		Coordinates[8][0] = 200;
		Coordinates[8][1] = 342;
		Coordinates[9][0] = 220;
		Coordinates[9][1] = 246;
		Coordinates[10][0] = 100;
		Coordinates[10][1] = 342;
		Coordinates[11][0] = 120;
		Coordinates[11][1] = 246;

		// Only slot 0 is shown at first, because PlayerCount is set to 1 at the end. The other
		// names fill the status lists if PlayerCount grows.
		NameSpace[0] = "Fenrir Wolfbane";
		NameSpace[1] = "Player 2";
		NameSpace[2] = "Player 3";
		NameSpace[3] = "Player 4";

		DirectionNorth = false;
		DirectionSouth = false;
		DirectionWest = false;
		DirectionEast = false;

		Currency = 0;
		CurrencyReward = 0;

		// Clears all four story flags, so the blocked wall in 1-3, the healer's first notice in
		// 1-4 and the notices in 1-5 and 1-6 all come back.
		for (Increment = 0; Increment <= 3; Increment ++)
			GameEvent[Increment] = false;

		// BStats
		for (Increment = 0; Increment <= 3; Increment ++) {
			// Name
			BStats[Increment][0] = 0;
			// Level, total XP and XP to next level all start at 0. The LevelUp call at the end
			// sees XP to next level at 0 and raises each living PC to level 1.
			BStats[Increment][1] = 0;
			BStats[Increment][2] = 0;
			
			// Health
			BStats[Increment][3] = 9;
			// Current HP starts equal to the maximum. The level-up at the end raises the maximum
			// and then sets current HP equal to it again.
			BStats[Increment][4] = 9;
			
			// Mana
			BStats[Increment][5] = 3;
			BStats[Increment][6] = 3;
			
			// Melee
			BStats[Increment][7] = 3;
			BStats[Increment][8] = 0;
			
			// Ranged
			BStats[Increment][9] = 3;
			BStats[Increment][10] = 0;
			
			// Spell
			BStats[Increment][11] = 3;
			BStats[Increment][12] = 1;
			
			// Speed
			BStats[Increment][13] = 3;
			BStats[Increment][14] = 1;
			
			// Skill
			BStats[Increment][15] = 1;
			BStats[Increment][16] = 1;
			
			// Item
			BStats[Increment][17] = 0;
			
			// Experience
			BStats[Increment][18] = 0;
			
			// Currency
			BStats[Increment][19] = 0;
			
			// BStatsStore
			BStatsStore[Increment][0] = BStats[Increment][7];
			// BStatsStore must match columns 7 and 8 before any equipment is applied, because
			// equipping and levelling both reset those columns from here.
			BStatsStore[Increment][1] = BStats[Increment][8];
		}
		
		// PCLevelUp
		for (Increment = 0; Increment <= 3; Increment ++) {
			// Row 0 holds the growth factors per level for HP, MP and columns 7 to 16, in that
			// order. Row 1 is added to row 0 after each level, so the factors grow by their
			// starting value each time: 84 becomes 168, then 252.
			PCLevelUp[Increment][0][0] = 84;
			PCLevelUp[Increment][0][1] = 141;
			PCLevelUp[Increment][0][2] = 225;
			PCLevelUp[Increment][0][3] = 139;
			PCLevelUp[Increment][0][4] = 264;
			PCLevelUp[Increment][0][5] = 195;
			PCLevelUp[Increment][0][6] = 232;
			PCLevelUp[Increment][0][7] = 218;
			PCLevelUp[Increment][0][8] = 239;
			PCLevelUp[Increment][0][9] = 127;
			PCLevelUp[Increment][0][10] = 173;
			PCLevelUp[Increment][0][11] = 96;

			PCLevelUp[Increment][1][0] = 84;
			PCLevelUp[Increment][1][1] = 141;
			PCLevelUp[Increment][1][2] = 225;
			PCLevelUp[Increment][1][3] = 139;
			PCLevelUp[Increment][1][4] = 264;
			PCLevelUp[Increment][1][5] = 195;
			PCLevelUp[Increment][1][6] = 232;
			PCLevelUp[Increment][1][7] = 218;
			PCLevelUp[Increment][1][8] = 239;
			PCLevelUp[Increment][1][9] = 127;
			PCLevelUp[Increment][1][10] = 173;
			PCLevelUp[Increment][1][11] = 96;
		}

		// Battle actions, sub-actions and equipment
		for (Increment = 0; Increment <= 3; Increment ++) {
			// The order of the action menu fixes the ActionSelect numbers used in battle and in
			// the menu: 0 Attack, 1 Magic, 2 Skill, 3 Item and 4 Flee. BattleActionGeneration
			// decides what happens by matching these names, not their indices.
			PCActionName[Increment][0][0] = "Attack";
			PCActionName[Increment][1][0] = "Magic";
			PCActionName[Increment][2][0] = "Skill";
			PCActionName[Increment][3][0] = "Item";
			PCActionName[Increment][4][0] = "Flee";

			PCActionName[Increment][0][1] = "Deal damage";
			PCActionName[Increment][1][1] = "Cast a spell";
			PCActionName[Increment][2][1] = "Utilize a skill";
			PCActionName[Increment][3][1] = "Utilize a item";
			PCActionName[Increment][4][1] = "Run from battle";

			// Sub-actions are indexed by action number minus one: row 0 is Magic and row 1 is
			// Skill. Destruction and Restoration are Magic slots 0 and 1, Donation is Skill slot
			// 0, and value column 0 is the MP cost that BattleActionGeneration takes off.
			PCSubActionName[Increment][0][0][0] = "Destruction";
			PCSubActionName[Increment][0][0][1] = "Deal damage";
			PCSubActionActive[Increment][0][0] = true;
			PCSubActionValue[Increment][0][0][0] = 1;

			PCSubActionName[Increment][0][1][0] = "Restoration";
			PCSubActionName[Increment][0][1][1] = "Restore health";
			PCSubActionActive[Increment][0][1] = true;
			PCSubActionValue[Increment][0][1][0] = 1;

			PCSubActionName[Increment][1][0][0] = "Donation";
			PCSubActionName[Increment][1][0][1] = "Release the wrath of generosity";
			PCSubActionActive[Increment][1][0] = true;

			// PCEquipmentName
			PCEquipmentName[Increment][0] = "";
			// An empty equipment name means nothing is worn in that slot. The stat formulas skip
			// any slot whose name is empty, so a zero bonus here is not applied.
			PCEquipmentValue[Increment][0][0] = 0;
			PCEquipmentValue[Increment][0][1] = 0;

			PCEquipmentName[Increment][1] = "";
			PCEquipmentValue[Increment][1][0] = 0;
			PCEquipmentValue[Increment][1][1] = 0;

			PCEquipmentName[Increment][2] = "";
			PCEquipmentValue[Increment][2][0] = 0;
			PCEquipmentValue[Increment][2][1] = 0;
		}

		// PCStatus
		for (Increment = 0; Increment <= 3; Increment ++) {
			PCStatus[Increment][0] = false;
			PCStatus[Increment][1] = false;
		}

		// NPCScript
		for (Increment = 0; Increment <= 3; Increment ++) {
			// Blanks the dialogue lines and enemy names 4 to 7, so the displays show nothing until
			// they are set.
			NPCScript[Increment] = "";
			NameSpace[Increment + 4] = "";
		}

		// PCInventoryName
		for (Increment = 0; Increment <= 19; Increment ++) {
			// An empty name with a count of 0 marks a free slot. The reward and equipment code
			// looks for exactly that when it places an item.
			PCInventoryName[Increment][0] = "";
			PCInventoryName[Increment][1] = "";
			
			PCInventoryValue[Increment][0] = 0;
			PCInventoryValue[Increment][1] = 0;
			PCInventoryValue[Increment][2] = 0;
		}

		// Forces one pass of LevelUp. With XP to next level at 0, HP at 9 and a carry of 0 in Exp,
		// each PC goes from level 0 to 1 and gets its next target of 101 XP.
		LevelUpCheck = true;
		LevelUp();
		// PlayerCount is set after LevelUp, which levels all four rows; only the first PC is
		// listed, shown and put into battle.
		PlayerCount = 1;
	}

	public void Load_Game() {}

	/**
	 * Loads the player's sprites into PCGraphics[0]: indices 0-4 are north, 5-9 south, 10-14 west
	 * and 15-19 east walking frames, and 20-75 hold the battle poses BS0 to BS55. A failed read
	 * ends the loading, leaving the later entries null.
	 */
	public void Fenrir_Wolfbane() {
		try {
			for (Increment = 0; Increment <= 4; Increment ++) {
				PCGraphics[0][Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/N" + (Increment + 1) + ".png"));
				PCGraphics[0][Increment + 5] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/S" + (Increment + 1) + ".png"));
				PCGraphics[0][Increment + 10] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/W" + (Increment + 1) + ".png"));
				PCGraphics[0][Increment + 15] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/E" + (Increment + 1) + ".png"));
			}

			// Battle poses follow the walking frames. Pose n goes to index n + 20, so BS48 is
			// index 68 (the low-health stance) and BS55 is index 75 (the downed pose).
			for (Increment = 0; Increment <= 55; Increment ++) {
				PCGraphics[0][Increment + 20] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/BS" + Increment + ".png"));
			}
		}
		catch (Exception e) {

		}
	}

	/**
	 * Fills the tile tables for all six levels and then loads the tile images. NPC_Interaction
	 * later writes tiles 7 and 8 into level 2 ("1-3") when the wall there opens.
	 */
	public void Gameworld() {
		GameworldGraphicsBoundary[0][0] = 40;
		GameworldGraphicsBoundary[0][1] = 30;
		GameworldGraphicsBoundary[1][0] = 2;
		GameworldGraphicsBoundary[1][1] = 35;
		GameworldGraphicsBoundary[2][0] = 22;
		GameworldGraphicsBoundary[2][1] = 17;
		GameworldGraphicsBoundary[3][0] = 7;
		GameworldGraphicsBoundary[3][1] = 7;
		GameworldGraphicsBoundary[4][0] = 7;
		GameworldGraphicsBoundary[4][1] = 7;
		GameworldGraphicsBoundary[5][0] = 9;
		GameworldGraphicsBoundary[5][1] = 4;

		// Each level's whole map is a single tile image, indices 1 to 6, placed at the top-left
		// cell of layer 1.
		GameworldGraphicsAllocation[0][1][0][0] = 1;
		GameworldGraphicsAllocation[1][1][0][0] = 2;
		GameworldGraphicsAllocation[2][1][0][0] = 3;
		GameworldGraphicsAllocation[3][1][0][0] = 4;
		GameworldGraphicsAllocation[4][1][0][0] = 5;
		GameworldGraphicsAllocation[5][1][0][0] = 6;

		// Layers 2 and 3 are drawn after the player, who is drawn at the end of layer 1, so these
		// tiles can cover the sprite.
		GameworldGraphicsAllocation[3][2][3][3] = 12;
		GameworldGraphicsAllocation[4][2][0][3] = 13;

		// Layer 3 holds single overlays such as tile 9 in levels 1 and 2, each placed at the cell
		// where it must appear over the map.
		GameworldGraphicsAllocation[1][3][0][29] = 9;
		GameworldGraphicsAllocation[2][3][10][11] = 9;
		GameworldGraphicsAllocation[3][3][1][2] = 10;
		GameworldGraphicsAllocation[4][3][5][2] = 11;

		try {
			for (Increment = 0; Increment <= 14; Increment ++) {
				GameworldGraphics[Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Levels/" + Increment + ".png"));
			}
		}
		catch (Exception e) {

		}
	}


/**************************************
 * Gamemap Method :- Opens the main Gamemap graphics for the current level and converts them into Images
 *************************************/
	public void Gamemap()
	{
		try
		{
			Increment = 0;
			// Maps/1 - 1.png to 1 - 6.png go into slots 0 to 5, matching LevelNumber. The minimap
			// draws whichever slot Warptile has put into Gamemap.
			while (Increment <= 5)
			{
				GamemapGraphics[Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Maps/1 - " + (Increment + 1) + ".png")); // Opens the Gamemap graphic for the current level
				Increment++;
			}
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * NonPlayerCharacter Method :- Opens the Non Player Character graphics for the current level and converts them into Images
 *************************************/
	public void NonPlayerCharacter()
	{
		try
		{
			// Message_Window frames NPC dialogue and Victory_Board is the board shown after a
			// battle. NPCGraphics[0][0] is the only NPC sprite, drawn in level 1-3 until the wall
			// event ends.
			Message_Window = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/NPC - Message Window.png")); // Opens the Non Player Character message window graphic
			Victory_Board = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Victory Board.png"));
			NPCGraphics[0][0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/NPC/Leviathan.png")); // Opens the Non Player Character graphic
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Menu_System_Graphics Method :- Opens the graphics for the Menu System and converts them into Images
 *************************************/
	public void Menu_System_Graphics()
	{
		try
		{
			// The index order matters: slots 1 to 4 are the screens for MenuSelect[0] values 0 to
			// 3 (Status, Abilities, Equipment, Inventory), slot 0 is the main screen, and slot 5
			// is the party overlay drawn for target selection.
			MenuGUI[0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Main.png")); // Opens the Menu System main graphic
			MenuGUI[1] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Status.png")); // Opens the Menu System status graphic
			MenuGUI[2] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Abilities.png"));
			MenuGUI[3] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Equipment.png"));
			MenuGUI[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Inventory.png"));
			MenuGUI[5] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Target Selection.png")); // Opens the Menu System target selection graphic
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Battle_System_Graphics Method :- Opens the graphics for the Battle System and converts them into Images
 *************************************/
	public void Battle_System_Graphics()
	{
		try
		{
			// Slot 0 frames the action list and slot 1 the sub-action list. Slots 4 and 5 are the
			// down and up arrows shown on scrolling lists, and slot 3 is the banner at the top of
			// the screen.
			BattleGUI[0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Action Window.png")); // Opens the Battle System action window graphic
			BattleGUI[1] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Sub-Action Window.png")); // Opens the Battle System sub-action window graphic
			BattleGUI[2] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Stats Window.png")); // Opens the Battle System stats window graphic
			BattleGUI[3] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Message Window.png")); // Opens the Battle System message window graphic
			BattleGUI[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Cursor.png")); // Opens the Battle System cursor graphic
			BattleGUI[5] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Cursor Reverse.png")); // Opens the Battle System reversed cursor graphic
			Increment = 0;
			// Background 0 is used for random encounters and background 1 for the challenge
			// battle, as chosen in EncounterGeneration.
			while (Increment <= 1)
			{
				BattleBackground[Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_Backgrounds/" + Increment + ".png")); // Opens the Battle System background graphic
				Increment++;
			}
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Other_Graphics Method :- Opens the title graphic and Game Over graphic for the game and converts them into Images
 *************************************/
	public void Other_Graphics()
	{
		try
		{
			TitleGraphics = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Title.png")); // Opens the Title graphic for the game
			GameOverGraphics = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/GameOver.png")); // Opens the Game Over graphic for the game
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Music Method :- Controls the music for the game
 *************************************/
	public void Music()
	{
		// The checks run in this order and each one overwrites MusicNumber, so when several apply
		// in one call the later one wins. NPC above 0 therefore selects the boss theme over the
		// battle, game over or exploration themes. MusicPlaying keeps the track loaded before.
		int MusicPlaying = MusicNumber;
		// MusicNumber codes are 0 title, 1 exploration, 2 battle, 3 boss and 4 game over. The menu
		// module has no check of its own, so opening the menu keeps whatever track is already
		// playing.
		if (Gameplay_Module[0] && MusicNumber != 0)
		{
			MusicNumber = 0;
			MusicChange = true;
		} // Music is set to the title theme
		// Warptile calls Music after every level change. All six levels map to code 1, so walking
		// between them never reloads the exploration theme.
		if (Gameplay_Module[1] && (Level == "1-1" || Level == "1-2" || Level == "1-3" || Level == "1-4" || Level == "1-5" || Level == "1-6") && MusicNumber != 1)
		{
			MusicNumber = 1;
			MusicChange = true;
		} // Music is set to the exploration theme while the User is exploring Level "1-1"-"1-6"
		if (Gameplay_Module[3] && MusicNumber != 2)
		{
			MusicNumber = 2;
			MusicChange = true;
		} // Music is set to the battle theme during the Battle System
		if (Gameplay_Module[4] && MusicNumber != 4)
		{
			MusicNumber = 4;
			MusicChange = true;
		} // Music is set to the game over theme during the game over screen
		// NPC above 0 is checked last, so the boss theme overrides any module theme chosen above,
		// and is loaded again only if it wasn't already.
		if (NPC > 0)
		{
			// In the 1-3 challenge, NPC is 3 when NPC_Interaction calls Music, so the fight gets
			// the boss theme instead of code 2. The theme lasts until a later call finds NPC back
			// at 0.
			MusicNumber = 3;
			MusicChange = MusicPlaying != 3;
		} // Music is set to the boss theme
		if (MusicTrigger)
		{
			// MusicTrigger is consumed here, so one press of N applies the new setting exactly
			// once.
			MusicTrigger = !MusicTrigger;
			// Switching on reuses the track that is already loaded; nothing is reloaded on this
			// path.
			if (MusicToggle)
			{
				((OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0)).InState(true);
			} // Turns the music on
			if (!MusicToggle)
			{
				OutAudioSynthesisObject OutAudioSynthesisObject1 = (OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0);
				OutAudioSynthesisObject1.InState(false);
				OutAudioSynthesisObject1.InUseTranslationTransformationType(0.0);
			} // Turns the music off
		}
		if (MusicChange)
		{
			MusicChange = false;
			OutAudioSynthesisObject OutAudioSynthesisObject1 = (OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0);
			if (MusicToggle)
			{
				// The current track is stopped before a new one is loaded into the same object.
				OutAudioSynthesisObject1.InState(false);
			} // Turns the music off
			if (MusicNumber == 0)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Intro.mid"); // Loads the title screen music
			}
			else if (MusicNumber == 1)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Explore.mid");
			} // Loads the Gamemap music
			else if (MusicNumber == 2)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Battle.mid");
			} // Loads the battle music
			else if (MusicNumber == 3)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Boss.mid");
			} // Loads the boss music
			else if (MusicNumber == 4)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Game Over.mid");
			} // Loads the game over music
			OutAudioSynthesisObject1.InUseCountType((byte) 2);
			// When music is off, the object is not switched back on after loading. A track chosen
			// while muted therefore waits silently until N turns music on again.
			if (MusicToggle)
			{
				OutAudioSynthesisObject1.InState(true);
			} // Turns the music on
		}
	}

/**************************************
 * SoundEffect Method :- Controls the sound effects for the game
 *************************************/
	public void SoundEffect()
	{
	}

/**************************************
 * Collision Method :- Controls which direction the User cannot move in, this monitors the User's position and uses the co-ordinates of each game level's Gamemap to determine if the User is running into a wall
 *************************************/
	public void Collision()
	{
		NorthCollision = SouthCollision = EastCollision = WestCollision = false; // Set to all directions not being restricted for the User
		// Walls are tested against the map offset in Coordinates[0], adjusted by the sprite size,
		// because the player stays centred and the map moves. Straight walls match one exact
		// offset, since walking moves 4 pixels a frame. Diagonal walls match a band a few pixels
		// wide around a line in x. Several rules can fire in one call, and their flags add up.
		int PCSpriteW_0 = PCSprite[0].getWidth(this), PCSpriteH_0 = PCSprite[0].getHeight(this);
		// Each level block is independent. A Level other than these six sets no flags, so nothing
		// blocks the player there.
		if (Level == "1-1")
		{
			// The top wall of 1-1 is one y offset over an x range shrunk by the sprite width at
			// both ends, so the edges of the sprite, not its centre, meet the ends of the wall.
			if (Coordinates[0][1] == -168 + PCSpriteH_0 && Coordinates[0][0] <= 0 - PCSpriteW_0 && Coordinates[0][0] >= -640 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			// Diagonal band: y must lie between x - 160 and x - 156, plus 1.5 sprite heights, with
			// x between -320 and 0. For a sprite 32 high at x = -100, y must fall from -212 to
			// -208. Both touched directions are blocked, so a diagonal step into the wall stops.
			if (Coordinates[0][1] <= Coordinates[0][0] - 156 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= Coordinates[0][0] - 160 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 0 && Coordinates[0][0] >= -320)
			{
				SouthCollision = true;
				WestCollision = true;
			} // Sets to the south and west directions being restricted against the top right wall for the User
			if (Coordinates[0][1] <= -Coordinates[0][0] - 800 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= -Coordinates[0][0] - 804 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= -320 && Coordinates[0][0] >= -640)
			{
				SouthCollision = true;
				EastCollision = true;
			} // Sets to the south and east directions being restricted against the top left wall for the User
		}
		if (Level == "1-2")
		{
			// Level 1-2 is a corridor. A top wall, a bottom wall and two side walls enclose one
			// rectangle of offsets, each wall matched at one exact value.
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 256 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			if (Coordinates[0][1] == -880 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 256 + PCSpriteW_0)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the bottom wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 136 + PCSpriteH_0 && Coordinates[0][1] >= -880 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the left wall for the User
			if (Coordinates[0][0] == 256 + PCSpriteW_0 && Coordinates[0][1] <= 136 + PCSpriteH_0 && Coordinates[0][1] >= -880 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the right wall for the User
		}
		if (Level == "1-3")
		{
			// Level 1-3 has three top wall segments at two heights, a notch in the middle of the
			// south side, side walls, four diagonal corners and the NPC's block, which lasts until
			// the event ends.
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] <= 96 && Coordinates[0][0] >= -160)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 192)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top right wall for the User
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] <= -256 && Coordinates[0][0] >= -384 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top left wall for the User
			if (Coordinates[0][1] == -304 + PCSpriteH_0 && Coordinates[0][0] <= 8 && Coordinates[0][0] >= -64)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the top centre wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 48 + PCSpriteH_0 && Coordinates[0][1] >= -176 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == -384 + PCSpriteW_0 && Coordinates[0][1] <= 48 + PCSpriteH_0 && Coordinates[0][1] >= -176 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
			// Diagonals sloping the other way use -x in the line. Here y must lie within 4 pixels
			// of -x + 232 to 236, plus the sprite height, for x from 96 to 192.
			if (Coordinates[0][1] <= -Coordinates[0][0] + 236 + PCSpriteH_0 && Coordinates[0][1] >= -Coordinates[0][0] + 232 + PCSpriteH_0 && Coordinates[0][0] <= 192 && Coordinates[0][0] >= 96)
			{
				NorthCollision = true;
				WestCollision = true;
			} // Sets to the north and west directions being restricted against the centre right wall for the User
			if (Coordinates[0][1] <= Coordinates[0][0] + 300 + PCSpriteH_0 && Coordinates[0][1] >= Coordinates[0][0] + 296 + PCSpriteH_0 && Coordinates[0][0] <= -160 && Coordinates[0][0] >= -256)
			{
				NorthCollision = true;
				EastCollision = true;
			} // Sets to the north and east directions being restricted against the centre left wall for the User
			// This is a shallower sloped band 8 pixels tall. Because the slope is a double, the
			// whole test is made in floating point.
			if (Coordinates[0][1] <= Coordinates[0][0] * 0.41025 - 316.0 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= Coordinates[0][0] * 0.41025 - 324.0 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 8)
			{
				SouthCollision = true;
				WestCollision = true;
			} // Sets to the south and west directions being restricted against the bottom right wall for the User
			if (Coordinates[0][1] <= -Coordinates[0][0] * 0.41025 - 340.0 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= -Coordinates[0][0] * 0.41025 - 348.0 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= -64 && Coordinates[0][0] >= -384)
			{
				SouthCollision = true;
				EastCollision = true;
			} // Sets to the south and east directions being restricted against the bottom left wall for the User
			// While GameEvent[0] is false, the four edges around the NPC's spot block movement
			// like a small room. Once the wall event sets the flag, the block is gone.
			// NPC_Interaction tests the same edges to start the dialogue.
			if (!GameEvent[0])
			{
				if (Coordinates[0][1] == 88 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0)
				{
					NorthCollision = true;
				} // Sets to the north direction being restricted against the entrance to the bottom right room for the User
				if (Coordinates[0][1] == 240 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0)
				{
					SouthCollision = true;
				} // Sets to the south direction being restricted against the entrance to the bottom right room for the User
				if (Coordinates[0][0] == -96 - PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0)
				{
					WestCollision = true;
				} // Sets to the west direction being restricted against the entrance to the bottom right room for the User
				if (Coordinates[0][0] == 32 + PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0)
				{
					EastCollision = true;
				} // Sets to the east direction being restricted against the entrance to the bottom right room for the User
			}
		}
		if (Level == "1-4")
		{
			// Level 1-4 blocks only southward movement along its top-right wall, plus one side
			// wall on each side and two diagonals.
			if (Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 192)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the top right wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 112 + PCSpriteH_0 && Coordinates[0][1] >= 16 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == 96 + PCSpriteW_0 && Coordinates[0][1] <= 208 + PCSpriteH_0 && Coordinates[0][1] >= 112)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
			// Sloped wall on the bottom right of 1-4; both north and west are blocked while the
			// offset is inside the 8-pixel band.
			if (Coordinates[0][1] <= -Coordinates[0][0] * 0.42857 + 248.0 + PCSpriteH_0 && Coordinates[0][1] >= -Coordinates[0][0] * 0.42857 + 240.0 + PCSpriteH_0 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 96)
			{
				NorthCollision = true;
				WestCollision = true;
			} // Sets to the north and west directions being restricted against the bottom right wall for the User
			if (Coordinates[0][1] <= -Coordinates[0][0] + 192 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= -Coordinates[0][0] + 184 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 192 + PCSpriteW_0 && Coordinates[0][0] >= 96)
			{
				SouthCollision = true;
				EastCollision = true;
			} // Sets to the south and east directions being restricted against the bottom left wall for the User
		}
		if (Level == "1-5")
		{
			// Level 1-5 follows the same pattern as 1-4, with its walls placed at different
			// offsets.
			if (Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 232 && Coordinates[0][0] >= 96 + PCSpriteW_0)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the top wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 208 + PCSpriteH_0 && Coordinates[0][1] >= 112)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == 96 + PCSpriteW_0 && Coordinates[0][1] <= 112 + PCSpriteH_0 && Coordinates[0][1] >= 16 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
			if (Coordinates[0][1] <= Coordinates[0][0] - 222 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= Coordinates[0][0] - 228 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 232 - PCSpriteW_0)
			{
				SouthCollision = true;
				WestCollision = true;
			} // Sets to the south and west directions being restricted against the bottom right wall for the User
			if (Coordinates[0][1] <= Coordinates[0][0] * 0.42857 + 72.0 + PCSpriteH_0 && Coordinates[0][1] >= Coordinates[0][0] * 0.42857 + 64.0 + PCSpriteH_0 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 96)
			{
				NorthCollision = true;
				EastCollision = true;
			} // Sets to the north and east directions being restricted against the bottom left wall for the User
		}
		if (Level == "1-6")
		{
			// Level 1-6 is a small box: top, bottom and both sides, each matched at one exact
			// offset.
			if (Coordinates[0][1] == 164 + PCSpriteH_0 && Coordinates[0][0] <= 240 - PCSpriteW_0 && Coordinates[0][0] >= 112 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			if (Coordinates[0][1] == 112 + PCSpriteH_0 && Coordinates[0][0] <= 240 - PCSpriteW_0 && Coordinates[0][0] >= 112 + PCSpriteW_0)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the bottom wall for the User
			if (Coordinates[0][0] == 240 - PCSpriteW_0 && Coordinates[0][1] <= 176 + PCSpriteH_0 && Coordinates[0][1] >= 112 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == 112 + PCSpriteW_0 && Coordinates[0][1] <= 176 + PCSpriteH_0 && Coordinates[0][1] >= 112 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
		}
	}

	// Moves the player onto the linked map when standing on a warp tile of the current level
	public void Warptile(){
		
		// Only the sprite height is needed: each warp is a horizontal strip, matched on one exact
		// y and a short x range.
		int PCSpriteH_0 = PCSprite[0].getHeight(this);
			
		// Each jump sets the map image, the player and minimap offsets, Level and LevelNumber
		// together, then calls Music. Later checks in this same call already see the new Level and
		// position, so every landing spot must lie off the strips tested after it. For example,
		// 1-1 lands in 1-2 at y -872 plus the height, while 1-2's strips are at -880 and 136.
		if (Level == "1-1" &&  Coordinates[0][1] == -168 + PCSpriteH_0 && Coordinates[0][0] <= -304 && Coordinates[0][0] >= -336){
			Gamemap = GamemapGraphics[1];
			Coordinates[0][0] = (288);
			Coordinates[0][1] = (-872 + PCSpriteH_0);
			Coordinates[1][0] = (71);
			Coordinates[1][1] = (-212);
			Level = "1-2";
			LevelNumber = 1;
			Music();
					
		}
		
		if (Level == "1-2"){
			
			if (Coordinates[0][1] == -880 + PCSpriteH_0 && Coordinates[0][0] <= 304 && Coordinates[0][0] >= 272){
				Gamemap = GamemapGraphics[0];
				Coordinates[0][0] = (-320);
				Coordinates[0][1] = (-176 + PCSpriteH_0);
				Coordinates[1][0] = (-80);
				Coordinates[1][1] = (2);
				Level = "1-1";
				LevelNumber = 0;
				Music();

			}
			
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] <= 304 && Coordinates[0][0] >= 272){
				Gamemap = GamemapGraphics[2];
				Coordinates[0][0] = (-32);
				Coordinates[0][1] = (-296 + PCSpriteH_0);
				Coordinates[1][0] = (-8);
				Coordinates[1][1] = (-68);
				// Coordinates[2] is the NPC's screen offset, and it moves with the map in
				// paintBuffer. Each entry into 1-3 sets it to the map offset plus 288 in x and the
				// same y, for example map -32 and NPC 256.
				Coordinates[2][0] = (256);
				Coordinates[2][1] = (-296 + PCSpriteH_0);
				Level = "1-3";
				LevelNumber = 2;
				Music();
				
			}
		}	
		
		if (Level == "1-3"){
			
			// 1-3 has four exits: south back to 1-2, the two top side rooms 1-4 and 1-5, and the
			// room behind the NPC, 1-6, which can be reached once the wall is open.
			if (Coordinates[0][1] == -304 + PCSpriteH_0 && Coordinates[0][0] >= -60 && Coordinates[0][0] <= -12){
				Gamemap = GamemapGraphics[1];
				Coordinates[0][0] = (288);
				Coordinates[0][1] = (128 + PCSpriteH_0);
				Coordinates[1][0] = (72);
				Coordinates[1][1] = (38);
				Level = "1-2";
				LevelNumber = 1;
				Music();
				
			}
			
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] <= 288 && Coordinates[0][0] >= 256){
				Gamemap = GamemapGraphics[3];
				Coordinates[0][0] = (272);
				Coordinates[0][1] = (24 + PCSpriteH_0);
				Coordinates[1][0] = (68);
				Coordinates[1][1] = (12);
				Level = "1-4";
				LevelNumber = 3;
				Music();
				
			}
			
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] >= -352 && Coordinates[0][0] <= -320){
				Gamemap = GamemapGraphics[4];
				Coordinates[0][0] = (144);
				Coordinates[0][1] = (24 + PCSpriteH_0);
				Coordinates[1][0] = (36);
				Coordinates[1][1] = (12);
				Level = "1-5";
				LevelNumber = 4;
				Music();
				
			}
			
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] >= -64 && Coordinates[0][0] <= 0){
				Gamemap = GamemapGraphics[5];
				Coordinates[0][0] = (176);
				Coordinates[0][1] = (120 + PCSpriteH_0);
				Coordinates[1][0] = (64);
				Coordinates[1][1] = (52);
				Level = "1-6";
				LevelNumber = 5;
				Music();
				
			}
		}
		
		// Returning from a side room places the player at that room's doorway in 1-3, so walking
		// on continues from the door.
		if (Level == "1-4" && Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 288 && Coordinates[0][0] >= 256){
			Gamemap = GamemapGraphics[2];
			Coordinates[0][0] = (272);
			Coordinates[0][1] = (32 + PCSpriteH_0);
			Coordinates[1][0] = (68);
			Coordinates[1][1] = (14);
			Coordinates[2][0] = (560);
			Coordinates[2][1] = (32 + PCSpriteH_0);
			Level = "1-3";
			LevelNumber = 2;
			Music();
			
		}
		
		if (Level == "1-5" && Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 160 && Coordinates[0][0] >= 128){
			Gamemap = GamemapGraphics[2];
			Coordinates[0][0] = (-336);
			Coordinates[0][1] = (32 + PCSpriteH_0);
			Coordinates[1][0] = (-84);
			Coordinates[1][1] = (14);
			Coordinates[2][0] = (-48);
			Coordinates[2][1] = (32 + PCSpriteH_0);
			Level = "1-3";
			LevelNumber = 2;
			Music();
			
		}
		
		if (Level == "1-6" && Coordinates[0][1] == 112 + PCSpriteH_0 && Coordinates[0][0] <= 208 && Coordinates[0][0] >= 144){
			Gamemap = GamemapGraphics[2];
			Coordinates[0][0] = (-32);
			Coordinates[0][1] = (124 + PCSpriteH_0);
			Coordinates[1][0] = (-8);
			Coordinates[1][1] = (37);
			Coordinates[2][0] = (256);
			Coordinates[2][1] = (124 + PCSpriteH_0);
			Level = "1-3";
			LevelNumber = 2;
			Music();
			
		}

	}
	
	/**
	 * Runs once per world frame after the world is drawn. It decides whether the player is
	 * touching an NPC spot, fills the four dialogue lines for the current step in NPC, and
	 * advances NPC by one on each debounced Enter. NPC is the dialogue step: 0 means idle, and
	 * some steps act instead of showing text, such as starting the challenge battle or returning
	 * to 0.
	 */
	public void NPC_Interaction(){

		// Cleared on every call, so the message box disappears as soon as the player steps away;
		// NPC itself drops to 0 further down in that case.
		NPCCollision = false;
		NPCScript[0] = (""); 
		NPCScript[1] = (""); 
		NPCScript[2] = (""); 
		NPCScript[3] = (""); 
		
		int PCSpriteW_0 = PCSprite[0].getWidth(this);
		int PCSpriteH_0 = PCSprite[0].getHeight(this);
		
		if (Level == "1-1"){
		
		}
		
		if (Level == "1-2"){ 
			
		} 
		
		if (Level == "1-3"){ 
			
			// The first edge is tested only while GameEvent[0] is false; the other three edges are
			// tested whatever the flag says.
			if((GameEvent[0] == false && Coordinates[0][1] == 88 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0) || 
			   (Coordinates[0][1] == 240 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0) ||
			   (Coordinates [0][0] == -96 - PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0) ||
			   (Coordinates [0][0] == 32 + PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0)){
				
				NPCCollision = true;
					
				// Steps 1 and 2 only show text; each debounced Enter moves on to the next step.
				if(NPC == 1){
					NPCScript[0] = ("I am Leviathan, creator of this realm and master over the elements of water and ice.");
					NPCScript[1] = ("Welcome to my domain young Fenrir, i have awaited your arrival for some time now.");	
					NPCScript[2] = ("You have come a long way and yet know so little of your origins.");
					NPCScript[3] = ("The path ahead is treacherous, you may not pass unless deemed worthy.");
				} 
				if(NPC == 2){
					NPCScript[0] = (".");
					NPCScript[1] = ("..");	
					NPCScript[2] = ("...");
					NPCScript[3] = ("Welcome to the beginning of the end.");
				} 
				// Step 3 starts the fixed challenge at once. With BS_Challenge and BS_Enemy_Select
				// set, Battle_System skips the random roll and sets up the fight during this very
				// call. NPC++ moves to step 4, which shows no text, so the first Enter after the
				// battle reaches step 5.
				if(NPC == 3){
					BS_Challenge = true;
					BS_Enemy_Select = true;
					Gameplay_Module[1] = false;
					Gameplay_Module[3] = true;
					Music();
					// This Enter starts the battle and advances no further page.
					BS_Enter = false;
					Battle_System();
					NPC++;
				} 
				if(NPC == 5){
					NPCScript[0] = ("You are a worthy adversary, you may pass..");
					NPCScript[1] = ("");	
					NPCScript[2] = ("-The Leviathan's serpentine body tears violently through the wall's foundation");
					NPCScript[3] = ("and open's up a new passage-");
				} 
				// Step 6 ends the event. GameEvent[0] removes the collision block and the NPC
				// sprite, and tiles 7 and 8 are written into level 2 ("1-3") at cell 9,0 of layers
				// 1 and 3 to show the opened wall.
				if(NPC == 6){
					NPC = 0;
					GameEvent[0] = true;
					GameworldGraphicsAllocation [2] [1] [9] [0] = 7;
					GameworldGraphicsAllocation [2] [3] [9] [0] = 8;
					
				} 
			}
		} 
		
		if (Level == "1-4"){ 
			
			// 1-4 has no position test: anywhere in the room counts as touching the healer, once
			// the room's first notice has set GameEvent[1].
			if(GameEvent[1] == true){
				
				NPCCollision = true;

				if(NPC == 1){
					NPCScript[0] = ("I am a stellar being that inhabits this room.");
					NPCScript[1] = ("");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPCScript[0] = ("You look weary young one.");
					NPCScript[1] = ("If you rest here for a while you should fully recover.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				} 
				// Step 3 quotes the price. For each PC it adds missing HP divided by 20, plus
				// missing MP divided by 2, plus 2, using integer division. One PC at 5 of 9 HP and
				// 1 of 3 MP pays 0 + 1 + 2 = 3.
				if(NPC == 3){
					NPCScript[0] = ("I will permit you refuge here if you share your currency with me.");
					
					if(PlayerCount == 1){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2 + " should be a sufficient amount for my services.");	
					}
					if(PlayerCount == 2){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 4 + " should be a sufficient amount for my services.");	
					}
					if(PlayerCount == 3){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 6 + " should be a sufficient amount for my services.");	
					}
					if(PlayerCount == 4){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + ((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 8 + " should be a sufficient amount for my services.");	
					}
					
					NPCScript[2] = (">Accept");
					NPCScript[3] = (">Refuse");
				}
				// Step 4 acts on the choice made with the arrow keys while step 3 was shown: 0
				// accepts and 1 refuses. Accepting jumps to 5 if nothing is missing, to 7 if
				// Currency is below the price, and otherwise to 9 after paying.
				if(NPC == 4){

					if(NPCChoice == 0){
	
						// NPC 5 is chosen when every party member is at full health and mana.
						if(BStats[0][4] == BStats[0][3] && BStats[0][6] == BStats[0][5] && (PlayerCount < 2 || BStats[1][4] == BStats[1][3] && BStats[1][6] == BStats[1][5]) && (PlayerCount < 3 || BStats[2][4] == BStats[2][3] && BStats[2][6] == BStats[2][5]) && (PlayerCount < 4 || BStats[3][4] == BStats[3][3] && BStats[3][6] == BStats[3][5])){
							NPC = 5;
						}
						
						// The two price tests use the same sums with < 0 and >= 0, so for
						// PlayerCount 1 to 4 exactly one of steps 7 and 9 is chosen.
						if(NPC != 5){
							
							if((PlayerCount == 1 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2)) < 0) ||
							   (PlayerCount == 2 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 4)) < 0) ||
							   (PlayerCount == 3 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 6)) < 0) ||
							   (PlayerCount == 4 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + ((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 8)) < 0)){
								
								NPC = 7;
							}

							if((PlayerCount == 1 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2)) >= 0) ||
							   (PlayerCount == 2 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 4)) >= 0) ||
							   (PlayerCount == 3 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 6)) >= 0) ||
							   (PlayerCount == 4 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + ((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 8)) >= 0)){
								
								NPC = 9;

								// Payment is taken per PC with the same terms as the quote, so the
								// total charged equals the quoted price. Each PC's HP and MP are
								// then set to their maximums.
								if(PlayerCount >= 1){
									Currency = Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2);
									BStats[0][4] = BStats[0][3];
									BStats[0][6] = BStats[0][5];
								}
								
								if(PlayerCount >= 2){
									Currency = Currency - (((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 2);
									BStats[1][4] = BStats[1][3];
									BStats[1][6] = BStats[1][5];
								}
								
								if(PlayerCount >= 3){
									Currency = Currency - (((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 2);
									BStats[2][4] = BStats[2][3];
									BStats[2][6] = BStats[2][5];
								}
								
								if(PlayerCount == 4){
									Currency = Currency - (((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 2);
									BStats[3][4] = BStats[3][3];
									BStats[3][6] = BStats[3][5];
								}
								
								
							}
							
						} 
					} 
					
					if(NPCChoice == 1){
						NPC = 12;
					}
					
				} 
				// Steps 5, 7, 9 and 12 show the outcomes. Enter moves 5 to 6, 7 to 8, 9 through 10
				// to 11, and 12 to 13. Steps 6, 8, 11 and 13 reset NPC to 0 on the following call,
				// which ends the talk, so the healer can be used again.
				if(NPC == 5){
					NPCScript[0] = ("It appears you do not need my aid young one.");
					NPCScript[1] = ("Return to me when circumstances change.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				} 
				if(NPC == 6){
					NPC = 0;
				}
				if(NPC == 7){
					NPCScript[0] = ("You have not the currency needed for my services.");
					NPCScript[1] = ("I'm afraid i can be of no help to you.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 8){
					NPC = 0;
				}
				if(NPC == 9){
					NPCScript[0] = ("-The currency flies from Fenrir's outstretched hand and into his body");
					NPCScript[1] = ("a luminescent glow indicating a equilibrium being formed as the");	
					NPCScript[2] = ("currency transmutes into healing energy, causing Fenrir to fully recover-");
					NPCScript[3] = ("");
				}
				if(NPC == 10){
					NPCScript[0] = ("I have done what i can.");
					NPCScript[1] = ("Farewell.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 11){
					NPC = 0;
				}
				if(NPC == 12){
					NPCScript[0] = ("Do return if you ever change your mind.");
					NPCScript[1] = ("I will always be here.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				
				if(NPC == 13){
					NPC = 0;
				}
			}
			
			// The first visit shows a notice that starts without Enter, because step 0 is forced
			// to 1. Step 2 then sets GameEvent[1], which turns the room into the healer from then
			// on.
			if(GameEvent[1] == false){
				NPCCollision = true;

				if(NPC == 0){
					NPC++;
				}
				
				if(NPC == 1){
					NPCScript[0] = ("You sense the presence of a sentient aura in the room.");
					NPCScript[1] = ("");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPC = 0;
					GameEvent[1] = true;
				}
			}
		} 
		
		// The same one-time notice pattern: the message appears as soon as the player enters, and
		// GameEvent[2] marks it as read after the next Enter.
		if (Level == "1-5"){ 
			if(GameEvent[2] == false){
				NPCCollision = true;

				if(NPC == 0){
					NPC++;
				}
				
				if(NPC == 1){
					NPCScript[0] = ("You sense the lingering aura of a sentience no longer present.");
					NPCScript[1] = ("");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPC = 0;
					GameEvent[2] = true;
				}
			}
		} 
		
		// The 1-6 notice works the same way, and GameEvent[3] keeps it from returning.
		if (Level == "1-6"){ 
			if(GameEvent[3] == false){
				NPCCollision = true;

				if(NPC == 0){
					NPC++;
				}
				
				if(NPC == 1){
					NPCScript[0] = ("The staircase ahead has fallen away due to era's of decay.");
					NPCScript[1] = ("You can go no further.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPC = 0;
					GameEvent[3] = true;
				}
			}
		} 
		
		// Stepping away from the NPC's area drops any dialogue back to step 0.
		if(NPCCollision == false){
			NPC = 0;
		} 

		// Advance the dialogue once per key press, then wait TriggerValue calls before accepting the next one
		if(NPCCollision == true && BS_Enter == true && BS_Trigger == false){
			NPC++;
			TriggerValue = 10;
			BS_Trigger = true;
		} 
		
		// Trigger counts calls while BS_Trigger holds, and at TriggerValue (10) the lock clears.
		// Trigger and TriggerValue are shared with Menu_System and Battle_System.
		if(BS_Trigger == true){
			Trigger++;
			
			if(Trigger == TriggerValue){
				Trigger = 0;
				BS_Trigger = false;
			}
		}
	}

	/**
	 * Runs once per menu frame from paintBuffer. It moves through up to four depths of MenuActive,
	 * applies abilities and items through BattleActionGeneration and InventoryGeneration, swaps,
	 * drops and equips items, and clears every selection once Gameplay_Module[2] is off.
	 * MenuSelect[0] picks Status, Abilities, Equipment, Inventory or Exit.
	 */
	public void Menu_System() {
		// Leaving the menu: Escape at the top level, or Enter on entry 4 (Exit Menu), hands
		// control back to the world. Because the module flag changes here, the reset at the end of
		// this same call clears MenuSelect and MenuActive.
		if (MenuActive[0] == false && MenuActive[1] == false 
				&& MenuActive[2] == false && MenuActive[3] == false 
				&& (MS_Cancel || MS_Enter && MenuSelect[0] == 4) && MS_Trigger == false) {
			Gameplay_Module[2] = false;
			Gameplay_Module[1] = true;
		}
		
		// Enter locks input for 10 calls. The branches below then act from the deepest open level
		// outward, so an action at one depth is taken before any deeper level opens.
		if (MS_Enter && MS_Trigger == false) {
			MS_Trigger = true;
			TriggerValue = 10;
			// Target window confirmed for an ability (MenuSelect[2] 1 to 3 means Magic, Skill or
			// Item). User, action, slot and target are copied into BattleAction and run through
			// the same code that battles use; with Gameplay_Module[3] off, its battle-only parts
			// are skipped.
			if (MenuActive[3] && MenuSelect[0] == 1 
					&& MenuSelect[2] >= 1 && MenuSelect[2] <= 3) {
				BattleAction[0] = MenuSelect[1];
				BattleAction[1] = MenuSelect[2];
				BattleAction[2] = MenuSelect[3];
				BattleAction[3] = MenuSelect[4];
				BattleActionInstance.BattleActionGeneration();
				// InventoryGeneration clears any slot whose count the item use brought down to 0.
				InventoryInstance.InventoryGeneration();
				// Battle over check
				if (PlayerCount == 1 && BStats[0][4] <= 0 
						|| PlayerCount == 2 && BStats[0][4] <= 0 && BStats[1][4] <= 0
						|| PlayerCount == 3 && BStats[0][4] <= 0 && BStats[1][4] <= 0
						&& BStats[2][4] <= 0 
						|| PlayerCount == 4 && BStats[0][4] <= 0 && BStats[1][4] <= 0
								&& BStats[2][4] <= 0 && BStats[3][4] <= 0) {
					// If the action left every member at 0 HP, the menu hands over to the
					// game-over module.
					Gameplay_Module[2] = false;
					Gameplay_Module[4] = true;
				}
			}
			// Inventory Use confirmed on a target: BattleAction[1] is forced to 3 (Item) so that
			// the item branches in BattleActionGeneration match.
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 0) {
				BattleAction[0] = MenuSelect[1];
				BattleAction[1] = 3;
				BattleAction[2] = MenuSelect[3];
				BattleAction[3] = MenuSelect[4];
				BattleActionInstance.BattleActionGeneration();
				InventoryInstance.InventoryGeneration();
			}
			// Inventory Move confirmed: the name and count of slots MenuSelect[3] and
			// MenuSelect[4] are swapped. InventoryGeneration then refills the descriptions and
			// values from the swapped names.
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1) {
				MenuActive[3] = false;
				MS_Enter = false;
				PCInventoryBufferName = PCInventoryName[MenuSelect[3]][0];
				PCInventoryName[MenuSelect[3]][0] 
						= PCInventoryName[MenuSelect[4]][0];
				PCInventoryName[MenuSelect[4]][0]
						= PCInventoryBufferName;
				PCInventoryBufferValue = PCInventoryValue[MenuSelect[3]][0];
				PCInventoryValue[MenuSelect[3]][0] 
						= PCInventoryValue[MenuSelect[4]][0];
				PCInventoryValue[MenuSelect[4]][0]
						= PCInventoryBufferValue;
				InventoryInstance.InventoryGeneration();
			}
			// Drop Item
			if (MenuActive[2] 
					&& MenuActive[3] == false 
					&& MenuSelect[0] == 3 && MenuSelect[2] == 2) {
				// Drop acts directly at the third level, with no target window. Clearing name,
				// description, count and bonus frees the slot for the placement loops.
				PCInventoryName[MenuSelect[3]][0] = "";
				PCInventoryName[MenuSelect[3]][1] = "";
				PCInventoryValue[MenuSelect[3]][0] = 0;
				PCInventoryValue[MenuSelect[3]][1] = 0;
			}
			// Use Item and Skill
			if (MS_Enter && MenuActive[2] 
					&& MenuActive[3] == false 
					&& ((MenuSelect[0] == 1 
					&& (MenuSelect[2] >= 1 && MenuSelect[2] <= 3) && ((PCSubActionActive[MenuSelect[1]][MenuSelect[2] - 1][MenuSelect[3]] 
							&& MenuSelect[2] != 3) || (PCInventoryValue[MenuSelect[3]][0] > 0 
							&& MenuSelect[2] == 3))) || (MenuSelect[0] == 3 && (MenuSelect[2] == 0 
							&& PCInventoryValue[MenuSelect[3]][0] > 0 || MenuSelect[2] == 1)))) {
				// Opens the target or swap window only when there is something to use: an active
				// Magic or Skill entry, a held item for Item or for inventory Use, or any slot for
				// Move. MenuSelect[4] restarts at the first target.
				MenuActive[3] = true;
				MenuSelect[4] = 0;
			}
			// Equip Item
			if (MenuActive[2] && MenuActive[3] == false && MenuSelect[0] == 2) {
				MenuActive[2] = false;
				// Before equipping, the worn weapon goes back into the inventory, stacked onto
				// held slots of the same name or else put in the first free slot.
				// PCInventoryCheck[0] keeps it from being placed twice, and the second loop needs
				// a non-empty worn name.
				if (MS_Enter && MenuSelect[2] == 0 && PCInventoryName[MenuSelect[3]][1] == "Equippable Weapon") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0) 
									&& PCEquipmentName[MenuSelect[1]][0] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][0];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					// Then the selected item moves into the slot: its count drops by one, and its
					// bonus and percent (value columns 1 and 2) become the equipment values.
					PCEquipmentName[MenuSelect[1]][0] 
							= PCInventoryName[MenuSelect[3]][0];
					PCInventoryValue[MenuSelect[3]][0]--;
					PCEquipmentValue[MenuSelect[1]][0][0] 
							= PCInventoryValue[MenuSelect[3]][1];
					PCEquipmentValue[MenuSelect[1]][0][1]
							= PCInventoryValue[MenuSelect[3]][2];
					InventoryInstance.InventoryGeneration();
				}
				// Unequip Weapon
				if (MS_Enter && MenuSelect[2] == 0 
						&& PCInventoryName[MenuSelect[3]][1] 
						!= "Equippable Weapon") {
					// Any slot whose description isn't a weapon, an empty slot included, takes the
					// weapon off. The worn weapon returns to the inventory and the slot's values
					// go back to 0.
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][0] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][0];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][0] = "";
					PCEquipmentValue[MenuSelect[1]][0][0] = 0;
					PCEquipmentValue[MenuSelect[1]][0][1] = 0;
					InventoryInstance.InventoryGeneration();
				}
				
				
				// Equip Armour
				if (MS_Enter && MenuSelect[2] == 1 
						&& PCInventoryName[MenuSelect[3]][1]
						== "Equippable Armour") {
					// Armour and shields follow the same equip and unequip pattern, using
					// equipment slots 1 and 2.
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0) 
									&& PCEquipmentName[MenuSelect[1]][1] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][1];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][1] 
							= PCInventoryName[MenuSelect[3]][0];
					PCInventoryValue[MenuSelect[3]][0]--;
					PCEquipmentValue[MenuSelect[1]][1][0] 
							= PCInventoryValue[MenuSelect[3]][1];
					PCEquipmentValue[MenuSelect[1]][1][1]
							= PCInventoryValue[MenuSelect[3]][2];
					InventoryInstance.InventoryGeneration();
				}
				// Unequip Armour
				if (MS_Enter && MenuSelect[2] == 1 
						&& PCInventoryName[MenuSelect[3]][1]
						!= "Equippable Armour") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][1] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][1];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][1] = "";
					PCEquipmentValue[MenuSelect[1]][1][0] = 0;
					PCEquipmentValue[MenuSelect[1]][1][1] = 0;
					InventoryInstance.InventoryGeneration();
				}
				
				
				// Equip Shield
				if (MS_Enter && MenuSelect[2] == 2 
						&& PCInventoryName[MenuSelect[3]][1]
						== "Equippable Shield") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][2] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][2];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][2] 
							= PCInventoryName[MenuSelect[3]][0];
					PCInventoryValue[MenuSelect[3]][0]--;
					PCEquipmentValue[MenuSelect[1]][2][0]
							= PCInventoryValue[MenuSelect[3]][1];
					PCEquipmentValue[MenuSelect[1]][2][1]
							= PCInventoryValue[MenuSelect[3]][2];
					InventoryInstance.InventoryGeneration();
				}
				// Unequip Shield
				if (MS_Enter && MenuSelect[2] == 2 
						&& PCInventoryName[MenuSelect[3]][1]
						!= "Equippable Shield") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][2] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][2];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][2] = "";
					PCEquipmentValue[MenuSelect[1]][2][0] = 0;
					PCEquipmentValue[MenuSelect[1]][2][1] = 0;
					InventoryInstance.InventoryGeneration();
				}
				// Equip Stats
				BStats[MenuSelect[1]][7] = BStatsStore[MenuSelect[1]][0];
				BStats[MenuSelect[1]][8] = BStatsStore[MenuSelect[1]][1];
				if (PCEquipmentName[MenuSelect[1]][0] != "") {
					BStats[MenuSelect[1]][7] 
							= (BStats[MenuSelect[1]][7] 
									+ PCEquipmentValue[MenuSelect[1]][0][0]) 
									* PCEquipmentValue[MenuSelect[1]][0][1] / 100;
				}
				if (PCEquipmentName[MenuSelect[1]][1] != "") {
					BStats[MenuSelect[1]][8] 
							= (BStats[MenuSelect[1]][8] 
									+ PCEquipmentValue[MenuSelect[1]][1][0]) 
									* PCEquipmentValue[MenuSelect[1]][1][1] / 100;
				}
				if (PCEquipmentName[MenuSelect[1]][2] != "") {
					BStats[MenuSelect[1]][8] 
							= (BStats[MenuSelect[1]][8] 
									+ PCEquipmentValue[MenuSelect[1]][2][0]) 
									* PCEquipmentValue[MenuSelect[1]][2][1] / 100;
				}
			}
			// Open the third menu level
			if (MS_Enter && MenuActive[1] 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false 
					&& (MenuSelect[0] == 0 || 
					(MenuSelect[0] == 1 
					&& (MenuSelect[2] >= 1 && MenuSelect[2] 
					<= 3) || MenuSelect[0] == 2 
					|| MenuSelect[0] == 3))) {
				// Status, Equipment and Inventory open the third level for any second-level row.
				// Abilities opens it only for rows 1 to 3 (Magic, Skill, Item), so Attack and Flee
				// have no list.
				MenuActive[2] = true;
			}
			// Opening runs from deep to shallow, so a flag set here cannot satisfy the shallower
			// test in the same press, and each Enter goes exactly one level deeper.
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false) {
				MenuActive[1] = true;
			}
			if (MenuActive[0] == false 
					&& MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& (MenuSelect[0] >= 0 && MenuSelect[0] <= 2)) {
				MenuActive[0] = true;
			}
			// The item menu skips the character selection level
			if (MenuActive[0] == false && MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& MenuSelect[0] == 3) {
				MenuActive[1] = true;
			}
			// Clearing MS_Enter means one press acts once; a fresh keyPressed is needed to act
			// again.
			MS_Enter = false;
		}
		
		// Escape closes the deepest open level. The tests run from shallow to deep, and each one
		// needs the deeper flags to be false, so exactly one flag clears per press.
		if (MS_Cancel && MS_Trigger == false) {
			MS_Cancel = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false) {
				MenuActive[0] = false;
			}
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false) {
				MenuActive[1] = false;
			}
			if (MenuActive[2] && MenuActive[3] == false) {
				MenuActive[2] = false;
			}
			if (MenuActive[3]) {
				MenuActive[3] = false;
			}
		}
		
		// Arrows change the index for the open level: MenuSelect[0] with nothing open, the
		// character (1) at level 0, the row (2) at level 1, the grid slot (3) at level 2, and the
		// target or swap slot (4) at level 3.
		if (MS_Select_Up && MS_Trigger == false) {
			MS_Select_Up = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[0] == false && MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& MenuSelect[0] > 0) {
				MenuSelect[0]--;
			}
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& MenuSelect[1] > 0) {
				MenuSelect[1]--;
			}
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false 
					&& ((MenuSelect[0] == 0 && MenuSelect[2] > 0) || (MenuSelect[0] == 1 
					&& MenuSelect[2] > 0) || (MenuSelect[0] == 2 && MenuSelect[2] > 0))) {
				MenuSelect[2]--;
			}
			// In Status the third level is the character picker, so Up moves MenuSelect[1] there
			// instead of a grid slot.
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 0 && MenuSelect[1] > 0) {
				MenuSelect[1]--;
			}
			// Grids move by their width: the ability grid is 4 wide, the equipment list 3 wide and
			// the inventory 6 wide. A step that would leave slots 0 to 19 is skipped. From
			// inventory slot 8, Up goes to 2; from slot 4 it stays.
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 1 && MenuSelect[3] > 3) {
				MenuSelect[3]-=4;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 2 && MenuSelect[3] > 2) {
				MenuSelect[3]-=3;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 3 && MenuSelect[3] > 5) {
				MenuSelect[3]-=6;
			}
			if (MenuActive[3] && MenuSelect[0] == 1 
					&& MenuSelect[4] > 0) {
				MenuSelect[4]--;
			}
			// Target selection when using an item
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 0 && MenuSelect[4] > 0) {
				MenuSelect[4]--;
			}
			// Slot selection when swapping items
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] > 5) {
				MenuSelect[4]-=6;
			}
		}
		
		if (MS_Select_Down && MS_Trigger == false) {
			MS_Select_Down = false;
			MS_Trigger = true;
			TriggerValue = 10;
			// Down on the top list stops at 4 (Exit Menu), and the character pickers stop at
			// PlayerCount - 1.
			if (MenuActive[0] == false && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[0] < 4) {
				MenuSelect[0]++;
			}
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[1] < PlayerCount - 1) {
				MenuSelect[1]++;
			}
			// Status and Abilities rows go up to 4, one for each action; Equipment rows go up to 2
			// (weapon, armour, shield).
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false && ((MenuSelect[0] == 0 && MenuSelect[2] < 4) 
					|| (MenuSelect[0] == 1 && MenuSelect[2] < 4) || (MenuSelect[0] == 2 && MenuSelect[2] < 2))) {
				MenuSelect[2]++;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 0 && MenuSelect[1] < PlayerCount - 1) {
				MenuSelect[1]++;
			}
			// The Down bounds keep results within 0 to 19. An ability slot below 16 gains 4 (15
			// becomes 19), an equipment slot below 17 gains 3, and an inventory slot below 14
			// gains 6 (13 becomes 19).
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 1 && MenuSelect[3] < 16) {
				MenuSelect[3]+=4;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 2 && MenuSelect[3] < 17) {
				MenuSelect[3]+=3;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 3 && MenuSelect[3] < 14) {
				MenuSelect[3]+=6;
			}
			if (MenuActive[3] && MenuSelect[0] == 1 
					&& MenuSelect[4] < PlayerCount - 1) {
				MenuSelect[4]++;
			}
			// Target selection when using an item
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 0 && MenuSelect[4] < PlayerCount - 1) {
				MenuSelect[4]++;
			}
			// Slot selection when swapping items
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] < 14) {
				MenuSelect[4]+=6;
			}
		}
		
		// In the Inventory's second level, Left and Right choose Use, Move or Drop (MenuSelect[2]
		// 0 to 2). In grids and in the swap window they step one slot at a time.
		if (MS_Select_Left && MS_Trigger == false) {
			MS_Select_Left = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[0] == 3 
					&& MenuSelect[2] > 0) {
				MenuSelect[2]--;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& ((MenuSelect[0] == 1 && MenuSelect[3] > 0) || (MenuSelect[0] == 2 && MenuSelect[3] > 0) 
					|| (MenuSelect[0] == 3 && MenuSelect[3] > 0))) {
				MenuSelect[3]--;
			}
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] > 0) {
				MenuSelect[4]--;
			}
		}
		
		if (MS_Select_Right && MS_Trigger == false) {
			MS_Select_Right = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[0] == 3 
					&& MenuSelect[2] < 2) {
				MenuSelect[2]++;
			}
			if (MenuActive[2] && MenuActive[3] == false && ((MenuSelect[0] == 1 && MenuSelect[3] < 19) 
					|| (MenuSelect[0] == 2 && MenuSelect[3] < 19) || (MenuSelect[0] == 3 && MenuSelect[3] < 19))) {
				MenuSelect[3]++;
			}
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] < 19) {
				MenuSelect[4]++;
			}
		}
		
		// The lock only counts down while the menu runs, because paintBuffer calls Menu_System
		// only then.
		if (MS_Trigger) {
			Trigger++;
			if (Trigger == TriggerValue) {
				Trigger = 0;
				MS_Trigger = false;
			}
		}
		
		// Reset menu state once the menu is left
		
		if (Gameplay_Module[2] == false) {
			// This runs on every call after leaving, including the call that left, so the next
			// time the menu opens it starts at Status with nothing open.
			Increment = 0;
			while (Increment <= 4){
				MenuSelect[Increment] = 0;
				Increment++;
			}
			Increment = 0;
			while (Increment <= 3){
				MenuActive[Increment] = false;
				Increment++;
			}
		}
	}

	/**
	 * Called on each world frame while a direction is held, to roll for random encounters, and on
	 * each battle frame, to run the battle. On entry it sets up sprites, cursors and the enemy
	 * party. It then handles the front PC's input and action, the front enemy's attack, and the
	 * three endings (victory, flee, defeat). NPC_Interaction also calls it once to start the
	 * challenge fight.
	 */
	public void Battle_System()
	{
		if (Gameplay_Module[1] == true)
		{
			if (Level == "1-1" || Level == "1-2" || Level == "1-3")
			{
				// Random encounters happen only in levels 1-1 to 1-3. Battle_Counter is uniform
				// over 1 to 100, so each moving frame there has a 1 in 100 chance, or about one
				// fight per two seconds of walking at 50 frames a second.
				Battle_Counter = (int) (Math.random() * 100 + 1);
				if (Battle_Counter == 100) {
					// CALL encounter initialization
					Gameplay_Module[1] = false;
					// Clearing the direction flags stops the walk, so the player doesn't keep
					// moving after the battle. The encounter itself is set up by the
					// BS_Enemy_Select branch below during this same call.
					Gameplay_Module[3] = true;
					BS_Enemy_Select = true;
					Music();
					// RESET Movement
					DirectionNorth = false;
					DirectionSouth = false;
					DirectionWest = false;
					DirectionEast = false;
				}

			}
		}

		if (Gameplay_Module[3] == true)
		{
			// One-time battle setup, guarded by BS_Enemy_Select so that it runs only on the first
			// battle frame.
			if (BS_Enemy_Select) {

				BS_Enemy_Select = false;

				// Set each player character's sprite and position based on their
				// current state
				for (Increment = 0; Increment <= 3; Increment++) {
					// PCStatus records which pose each PC shows: normal, low health or down. Each
					// pose sits at its own x: low health 4 pixels left of normal, down 36 left.
					// Each block below moves a PC from its recorded pose to the one its HP now
					// calls for and shifts x by the difference, and a later block sees the status
					// the earlier one set.
					if (PCStatus[Increment][0] == false && PCStatus[Increment][1] == false) {
						if (BStats[Increment][4] > BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][10];
						}
						if (BStats[Increment][4] <= BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][68];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] - 4;
							PCStatus[Increment][0] = true;
						}
						if (BStats[Increment][4] <= 0) {
							PCSprite[Increment] = PCGraphics[0][75];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] - 32;
							PCStatus[Increment][0] = true;
							PCStatus[Increment][1] = true;
						}
					}

					if (PCStatus[Increment][0] == true && PCStatus[Increment][1] == false) {
						if (BStats[Increment][4] > BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][10];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] + 4;
							PCStatus[Increment][0] = false;
						}
						if (BStats[Increment][4] <= BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][68];
						}
						if (BStats[Increment][4] <= 0) {
							PCSprite[Increment] = PCGraphics[0][75];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] - 32;
							PCStatus[Increment][1] = true;
						}
					}

					if (PCStatus[Increment][0] == true && PCStatus[Increment][1] == true) {
						if (BStats[Increment][4] > BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][10];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] + 36;
							PCStatus[Increment][0] = false;
							PCStatus[Increment][1] = false;
						}
						if (BStats[Increment][4] <= BStats[Increment][3] / 4 && BStats[Increment][4] > 0) {
							PCSprite[Increment] = PCGraphics[0][68];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] + 32;
							PCStatus[Increment][1] = false;
						}
						if (BStats[Increment][4] <= 0) {
							PCSprite[Increment] = PCGraphics[0][75];
						}
					}
					// Set player cursor default position
					TargetSelect[Increment][0] = 4;
					// Together with column 0 set to 4 on the line above, the cursor starts on the
					// first enemy (BStats row 4), and the other cursor columns start at 0.
					TargetSelect[Increment][1] = 0;
					TargetSelect[Increment][2] = 0;

					// Set default action selected
					ActionSelect[Increment][0] = 0;
					ActionSelect[Increment][1] = 0;
					ActionSelect[Increment][2] = 0;

					// Set default sub-menu action selected
					SubActionSelect[Increment][0][0] = 0;
					SubActionSelect[Increment][0][1] = 0;
					SubActionSelect[Increment][0][2] = 0;
					SubActionSelect[Increment][1][0] = 0;
					SubActionSelect[Increment][1][1] = 0;
					SubActionSelect[Increment][1][2] = 0;
					SubActionSelect[Increment][2][0] = 0;
					SubActionSelect[Increment][2][1] = 0;
					SubActionSelect[Increment][2][2] = 0;

					// Set default combatant numbers
					CombatantNumber[0][Increment] = 4;
					CombatantNumber[1][Increment] = 4;

					// Set default combatant null toggles
					CombatantPresent[0][Increment] = false;
					CombatantPresent[1][Increment] = false;
					
					// Set EXP & EXP Bonus to 0
					Exp[Increment] = 0;
					ExpBonus[Increment] = 0;
					
					// Set InventoryReward String to ""
					InventoryReward[Increment] = "";

				}

				// Set default damage animation to 0
				for (Increment = 0; Increment <= 7; Increment++) {
					// All damage popups are hidden for the new battle.
					DisplayEffect[1][Increment] = 0;
				}

				// Set default status
				BS_Action = false;
				// Clearing BS_Animation, Pause[1] and the user pause drops anything left over from
				// the last battle, so turns can start at once.
				TargetSelectActive = false;
				SubMenuActive = false;
				Pause[0] = false;
				Pause[1] = false;
				BS_Animation = false;
				PC_Animation_Type = null;
				BS_Trigger = false;
				Trigger = 0;
				
				// Random enemy party is skipped in challenge battles
				if (BS_Challenge == false)
				{
					// Remove NPCs
					for (Increment = 0; Increment <= 3; Increment++) {
						// The old enemies' HP is zeroed first, using the old EnemyCount, so any
						// rows beyond the new count stay at 0 HP and count as defeated. Going from
						// 4 enemies to 2 leaves rows 6 and 7 at 0.
						if (Increment < EnemyCount) {
							BStats[Increment + 4][4] = 0;
						}
					}

					// Generate a random number that is at least 1 and no more than 4
					// Generate enemy party based on regional battles
					EnemyCount = (int) (Math.random() * 4 + 1);
					// EnemyCount is uniform over 1 to 4. Each EncounterGeneration call rolls one
					// enemy into the shared buffers (NameSpace[8], BStatsBuffer,
					// Enemy_Graphics[4], InventoryBuffer), and the block after it copies them into
					// that enemy's row before the next call overwrites them.
					if (EnemyCount >= 1) {
						EncounterInstance.EncounterGeneration();
						NameSpace[4] = NameSpace[8];
						// Current HP and MP start at their maximums. Column 18 is set further
						// down, and column 19 is derived from column 15 there.
						BStats[4][3] = BStatsBuffer[3];
						BStats[4][4] = BStatsBuffer[3];
						BStats[4][5] = BStatsBuffer[5];
						BStats[4][6] = BStatsBuffer[5];
						BStats[4][7] = BStatsBuffer[7];
						BStats[4][8] = BStatsBuffer[8];
						BStats[4][9] = BStatsBuffer[9];
						BStats[4][10] = BStatsBuffer[10];
						BStats[4][11] = BStatsBuffer[11];
						BStats[4][12] = BStatsBuffer[12];
						BStats[4][13] = BStatsBuffer[13];
						BStats[4][14] = BStatsBuffer[14];
						BStats[4][15] = BStatsBuffer[15];
						BStats[4][16] = BStatsBuffer[16];
						BStats[4][17] = BStatsBuffer[17];
						Enemy_Graphics[0] = Enemy_Graphics[4];
						InventoryReward[0]=InventoryBuffer;
					}
					if (EnemyCount >= 2) {
						EncounterInstance.EncounterGeneration();
						NameSpace[5] = NameSpace[8];
						BStats[5][3] = BStatsBuffer[3];
						BStats[5][4] = BStatsBuffer[3];
						BStats[5][5] = BStatsBuffer[5];
						BStats[5][6] = BStatsBuffer[5];
						BStats[5][7] = BStatsBuffer[7];
						BStats[5][8] = BStatsBuffer[8];
						BStats[5][9] = BStatsBuffer[9];
						BStats[5][10] = BStatsBuffer[10];
						BStats[5][11] = BStatsBuffer[11];
						BStats[5][12] = BStatsBuffer[12];
						BStats[5][13] = BStatsBuffer[13];
						BStats[5][14] = BStatsBuffer[14];
						BStats[5][15] = BStatsBuffer[15];
						BStats[5][16] = BStatsBuffer[16];
						BStats[5][17] = BStatsBuffer[17];
						Enemy_Graphics[1] = Enemy_Graphics[4];
						InventoryReward[1]=InventoryBuffer;
					}
					if (EnemyCount >= 3) {
						EncounterInstance.EncounterGeneration();
						NameSpace[6] = NameSpace[8];
						BStats[6][3] = BStatsBuffer[3];
						BStats[6][4] = BStatsBuffer[3];
						BStats[6][5] = BStatsBuffer[5];
						BStats[6][6] = BStatsBuffer[5];
						BStats[6][7] = BStatsBuffer[7];
						BStats[6][8] = BStatsBuffer[8];
						BStats[6][9] = BStatsBuffer[9];
						BStats[6][10] = BStatsBuffer[10];
						BStats[6][11] = BStatsBuffer[11];
						BStats[6][12] = BStatsBuffer[12];
						BStats[6][13] = BStatsBuffer[13];
						BStats[6][14] = BStatsBuffer[14];
						BStats[6][15] = BStatsBuffer[15];
						BStats[6][16] = BStatsBuffer[16];
						BStats[6][17] = BStatsBuffer[17];
						Enemy_Graphics[2] = Enemy_Graphics[4];
						InventoryReward[2]=InventoryBuffer;
					}
					if (EnemyCount == 4) {
						EncounterInstance.EncounterGeneration();
						NameSpace[7] = NameSpace[8];
						BStats[7][3] = BStatsBuffer[3];
						BStats[7][4] = BStatsBuffer[3];
						BStats[7][5] = BStatsBuffer[5];
						BStats[7][6] = BStatsBuffer[5];
						BStats[7][7] = BStatsBuffer[7];
						BStats[7][8] = BStatsBuffer[8];
						BStats[7][9] = BStatsBuffer[9];
						BStats[7][10] = BStatsBuffer[10];
						BStats[7][11] = BStatsBuffer[11];
						BStats[7][12] = BStatsBuffer[12];
						BStats[7][13] = BStatsBuffer[13];
						BStats[7][14] = BStatsBuffer[14];
						BStats[7][15] = BStatsBuffer[15];
						BStats[7][16] = BStatsBuffer[16];
						BStats[7][17] = BStatsBuffer[17];
						Enemy_Graphics[3] = Enemy_Graphics[4];
						InventoryReward[3]=InventoryBuffer;
					}
				}
				if (BS_Challenge == true)
				{
					// For the challenge, EncounterGeneration itself writes row 4 and the three
					// rewards and sets EnemyCount to 1.
					EncounterInstance.EncounterGeneration();
				}
				// Packs the non-empty reward names to the front, so the victory board lists them
				// without gaps. Rewards "", "Knife", "", "Dagger" become "Knife", "Dagger", "",
				// "".
				if (InventoryReward[0] == "" || InventoryReward[1] == "" || InventoryReward[2] == "")
				{
					if (InventoryReward[2] == "")
					{
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
					if (InventoryReward[1] == "")
					{
						InventoryReward[1] = InventoryReward[2];
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
					if (InventoryReward[0] == "")
					{
						InventoryReward[0] = InventoryReward[1];
						InventoryReward[1] = InventoryReward[2];
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
				}

				// Set starting turn positions and turn rates
				for (Increment = 0; Increment < PlayerCount; Increment++) {
					// Pick random position in turn queue
					BStats[Increment][18] = (int) ((Math.random() * 50000) + 1);
					// Each gauge starts at a random point from 1 to 50000, so the first turn order
					// is random.
					BStats[Increment][19] = 0;
					// Turn speed is a harmonic sum, 100/1 + 100/2 + ... + 100/n for a turn rate of
					// n, in integer division. Turn rate 3 gives 100 + 50 + 33 = 183, and each
					// extra point adds less than the one before.
					for (int IncreaseRateIncrement = 1; IncreaseRateIncrement <= BStats[Increment][15]; IncreaseRateIncrement++) {
						BStats[Increment][19] = BStats[Increment][19] + (100 / IncreaseRateIncrement);
					}
				}
				for (Increment = 0; Increment < EnemyCount; Increment++) {
					// Pick random position in turn queue
					BStats[Increment + 4][18] = (int) ((Math.random() * 50000) + 1);
					BStats[Increment + 4][19] = 0;
					for (int IncreaseRateIncrement = 1; IncreaseRateIncrement <= BStats[Increment + 4][15]; IncreaseRateIncrement++) {
						BStats[Increment + 4][19] = BStats[Increment + 4][19] + (100 / IncreaseRateIncrement);
					}
				}
			}
			// Nothing below runs while the player has paused or an animation is playing
			// (Pause[1]), so turns wait for animations to end. The front PC acts when its gauge is
			// at 50000, it is alive and the queue is not empty. An empty queue holds 4, which
			// would read the first enemy's row, so the != 4 test is what rules that case out.
			if (!Pause[0] && !Pause[1]) {
				// PC's turn
				if (BStats[CombatantNumber[0][0]][18] == 50000
						&& BStats[CombatantNumber[0][0]][4] > 0
						&& CombatantNumber[0][0] != 4) {
					// Move the target cursor off defeated targets
					for (Increment = 0; Increment <= 6; Increment++) {
						// First walks the cursor forward over rows at 0 HP, no further than the
						// last enemy row (3 + EnemyCount). If it still rests on a 0-HP row, the
						// second loop moves it to the first row from 0 to 7 that has HP left,
						// which can be a PC.
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& TargetSelect[CombatantNumber[0][0]][0] + 1 < EnemyCount + 4) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}
					}
					for (Increment = 0; Increment <= 7; Increment++) {
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& BStats[Increment][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0] = Increment;
						}
					}
					
					// Generate BattleAction array information to be sent to
					// BattleActionGeneration method
					BattleAction[0] = CombatantNumber[0][0];
					// The action is assembled every frame of the PC's turn from its cursors:
					// action index, highlighted sub-action and target row.
					BattleAction[1] = ActionSelect[CombatantNumber[0][0]][0];
					// Attack (0) and Flee (4) have no sub-action, so for them BattleAction[2]
					// keeps its previous value.
					if (BattleAction[1] >= 1 && BattleAction[1] <= 3) {
						BattleAction[2] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0];
					}
					BattleAction[3] = TargetSelect[CombatantNumber[0][0]][0];
					// This call comes before the Enter handling below, so a first Enter opens the
					// target or sub-action step, and a second Enter, arriving with
					// TargetSelectActive set, performs the action. Flee needs only BS_Enter, so
					// the first Enter on it is enough.
					BattleActionInstance.BattleActionGeneration();
					// Finalize input for action
					if (BS_Enter && !BS_Trigger) {
						BS_Enter = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// Attack goes straight to target selection. Magic, Skill and Item first
						// open the sub-action list, and a second Enter moves on to targets only if
						// the highlighted entry is active or, for Item, its slot holds something.
						if (ActionSelect[CombatantNumber[0][0]][0] == 0) {
							TargetSelectActive = true;
						}
						if (ActionSelect[CombatantNumber[0][0]][0] >= 1
								&& ActionSelect[CombatantNumber[0][0]][0] <= 3) {
							if (SubMenuActive
									&& ((PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]]
											&& ActionSelect[CombatantNumber[0][0]][0] >= 1 && ActionSelect[CombatantNumber[0][0]][0] <= 2) || (PCInventoryValue[SubActionSelect[CombatantNumber[0][0]][2][0]][0] > 0 && ActionSelect[CombatantNumber[0][0]][0] == 3))) {
								TargetSelectActive = true;
							}
							if (!SubMenuActive) {
								SubMenuActive = true;
							}
						}
					}
					// Cancel: back out of a menu, or pass the turn to the next PC
					if (BS_Cancel && !BS_Trigger) {
						BS_Cancel = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// Passing the turn only happens with no menu open and a second PC queued.
						if (!TargetSelectActive
								&& !SubMenuActive
								&& CombatantNumber[0][1] != 4) {
							// Cancel with no menu open passes the turn when another PC is queued.
							// Example with three PCs: order 0, 1, 2 becomes 1, 2, 0, and the moved
							// PC is flagged in CombatantPresent.
							CombatantBuffer = CombatantNumber[0][0];
							for (Increment = 0; Increment < PlayerCount - 1; Increment++) {
								CombatantNumber[0][Increment] = CombatantNumber[0][Increment + 1];
								CombatantPresent[0][Increment] = CombatantPresent[0][Increment + 1];
							}

							// Move the current PC to the end of the turn order
							CombatantNumber[0][PlayerCount - 1] = CombatantBuffer;
							CombatantPresent[0][PlayerCount - 1] = true;
						}
						// Escape otherwise steps back one stage: target selection closes first,
						// then the sub-action list.
						if ((ActionSelect[CombatantNumber[0][0]][0] == 0 || ActionSelect[CombatantNumber[0][0]][0] == 4)
								&& TargetSelectActive) {
							TargetSelectActive = false;
						}
						if (ActionSelect[CombatantNumber[0][0]][0] >= 1
								&& ActionSelect[CombatantNumber[0][0]][0] <= 3) {
							if (SubMenuActive && !TargetSelectActive) {
								SubMenuActive = false;
							}
							if (TargetSelectActive) {
								TargetSelectActive = false;
							}
						}
					}

					// The action list has five entries shown four at a time. ActionSelect[1] is
					// the highlighted row (0 to 3), [2] the scroll (0 or 1), and [0] = row +
					// scroll. From Attack, four Downs reach Flee as row 3, scroll 1, index 4, and
					// Up at row 0 scrolls back.
					if (BS_Select_Up && !BS_Trigger && !TargetSelectActive) {
						BS_Select_Up = false;
						BS_Trigger = true;
						TriggerValue = 10;

						if (!SubMenuActive) {
							if (ActionSelect[CombatantNumber[0][0]][1] == 0
									&& ActionSelect[CombatantNumber[0][0]][2] != 0) {
								ActionSelect[CombatantNumber[0][0]][0]--;
								ActionSelect[CombatantNumber[0][0]][2]--;
							}
							if (ActionSelect[CombatantNumber[0][0]][1] >= 1) {
								ActionSelect[CombatantNumber[0][0]][0]--;
								ActionSelect[CombatantNumber[0][0]][1]--;
							}
						}
						// Sub-action lists have two columns. SubActionSelect[..][0] is the slot
						// from 0 to 19 (even slots on the left, odd on the right), [1] the visible
						// row (0 to 5) and [2] the scroll (0 to 4). Up and Down move the slot by 2
						// and scroll when the row reaches an edge.
						if (SubMenuActive) {
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] >= 2) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] - 2;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 0
									&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 0) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]--;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] >= 1) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]--;
							}
						}
					}

					if (BS_Select_Down && !BS_Trigger && !TargetSelectActive) {
						BS_Select_Down = false;
						BS_Trigger = true;
						TriggerValue = 10;

						if (!SubMenuActive) {
							if (ActionSelect[CombatantNumber[0][0]][1] == 3
									&& ActionSelect[CombatantNumber[0][0]][2] != 1 && !SubMenuActive) {
								ActionSelect[CombatantNumber[0][0]][0]++;
								ActionSelect[CombatantNumber[0][0]][2]++;
							}
							if (ActionSelect[CombatantNumber[0][0]][1] <= 2 && !SubMenuActive) {
								ActionSelect[CombatantNumber[0][0]][0]++;
								ActionSelect[CombatantNumber[0][0]][1]++;
							}
						}
						if (SubMenuActive) {
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] <= 17) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] + 2;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 5
									&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 4) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]++;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] <= 4) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]++;
							}
						}
					}
					// Left and Right move the slot by 1 and change the row only when crossing
					// between columns: going left onto an odd slot means the previous row, going
					// right onto an even slot means the next one.
					if (BS_Select_Left && !BS_Trigger && !TargetSelectActive && SubMenuActive) {
						BS_Select_Left = false;
						BS_Trigger = true;
						TriggerValue = 10;

						if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] >= 1) {
							SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]--;
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 1) {
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 0
										&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 0) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]--;
								}
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] >= 1) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]--;
								}
							}
						}
					}
					if (BS_Select_Right && !BS_Trigger && !TargetSelectActive && SubMenuActive) {
						BS_Select_Right = false;
						BS_Trigger = true;
						TriggerValue = 10;

						if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] <= 18) {
							SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]++;
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 0) {
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 5
										&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 4) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]++;
								}
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] <= 4) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]++;
								}
							}
						}
					}
					if (BS_Select_Left && !BS_Trigger && TargetSelectActive) {
						BS_Select_Left = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// Left moves the target to the previous row with HP, wrapping from below 0
						// to 7; a PC row beyond the party is pulled back to the last member. The
						// skip loop runs up to 6 times, one step per 0-HP row.
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0]--;
						}
						for (Increment = 0; Increment <= 5; Increment++) {
							if (TargetSelect[CombatantNumber[0][0]][0] < 0) {
								TargetSelect[CombatantNumber[0][0]][0] = 7;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]--;
							}
						}
						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = PlayerCount - 1;
						}
					}
					if (BS_Select_Right && !BS_Trigger && TargetSelectActive) {
						BS_Select_Right = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// Right moves to the next row with HP, wrapping past 7 to 0. A PC row
						// beyond the party jumps to the first enemy, row 4.
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}
						for (Increment = 0; Increment <= 5; Increment++) {
							if (TargetSelect[CombatantNumber[0][0]][0] > 7) {
								TargetSelect[CombatantNumber[0][0]][0] = 0;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]++;
							}
						}
						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = 4;
						}
					}
				}
				// NPC turn, only while a PC is still standing
				if (BStats[CombatantNumber[1][0] + 4][18] == 50000
						&& BStats[CombatantNumber[1][0] + 4][4] > 0
						&& (BStats[0][4] > 0 || PlayerCount > 1 && BStats[1][4] > 0 || PlayerCount > 2 && BStats[2][4] > 0 || PlayerCount > 3 && BStats[3][4] > 0)) {
					// The front enemy's attack resolves in this one frame: it picks a target,
					// rolls for hit and damage, and sets BS_Action so that paintBuffer shows the
					// popup and the damage animation on the target PC.
					Effect = 0;
					BS_Action = true;
					BS_Animation = true;
					// Start damage animation
					PC_Animation_Type = "Damage";

					// Pick a random living PC as target
					do {
						// Retries until it hits a living PC from 0 to PlayerCount - 1. The turn
						// starts only while one is living, so this loop ends.
						TargetSelect[CombatantNumber[1][0]][1] = (int) (Math
								.random() * PlayerCount);
					} while (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] <= 0);

					// PC shown in the damage animation
					PCTargetAnimated = TargetSelect[CombatantNumber[1][0]][1];

					// Begin attack
					// Hit chance

					D_Stat[0] = Math.random() * 2 + 1;
					// Random factors are scaled by 1000 to stay in integers: 1.000 to 2.999 become
					// 1000 to 2999, and products are divided by 1000 afterwards.
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					D_Stat[1] = Math.random() * 2 + 1;
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];

					// Hit test: the enemy's accuracy (column 11) times one factor, against the
					// target's evasion (12) times another; the attack lands when the difference is
					// positive. Accuracy 3 at 1500 and evasion 1 at 2000 give 4 - 2 = 2, a hit.
					HitChance = (((BStats[CombatantNumber[1][0] + 4][11] * I_Stat[0]) / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][12] * I_Stat[1]) / 1000));
					if (HitChance > 0) { // IF ATTACK LANDS
						D_Stat[0] = Math.random() * 2 + 1;
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];
						D_Stat[1] = Math.random() * 2 + 1;
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];
						// CriticalChance is 1 to 100, and a roll at or below the enemy's critical
						// rate (column 16) is a critical. A roll equal to the rate passes both
						// tests, and the critical branch, which runs second, wins.
						CriticalChance = (int) (Math.random() * 100 + 1);
						if (CriticalChance >= BStats[CombatantNumber[1][0] + 4][16]
								&& CriticalChance <= 100) // NORMAL HIT
						{
							Effect = (((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0]) / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1]) / 1000));
						}
						if (CriticalChance >= 1
								&& CriticalChance <= BStats[CombatantNumber[1][0] + 4][16]) // CRITICAL HIT
						{
							D_Stat[2] = Math.random() * 2 + 1;
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							// A critical multiplies the attack term by a third factor of 1000 to
							// 2999, divided by 1000, before the target's defence (column 8) is
							// taken off.
							Effect = ((((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0]) / 1000 * I_Stat[2]) / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1]) / 1000));
						}
						// EFFECT OF ATTACK
						if (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect < BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							BStats[TargetSelect[CombatantNumber[1][0]][1]][4] = BStats[TargetSelect[CombatantNumber[1][0]][1]][4]
									- Effect;
						}
						if (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect >= BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							Effect = 0;
						}
					}
					// Ending the turn: the gauge restarts at 0, TargetSelect[0][2] = 1 tells
					// paintBuffer the popup belongs to this enemy's target, and clearing
					// CombatantPresent[1][0] lets paintBuffer drop this enemy from the front of
					// the queue.
					BStats[CombatantNumber[1][0] + 4][18] = 0;
					TargetSelect[0][2] = 1;
					CombatantPresent[1][0] = false;

					// Clamp HP and MP between 0 and their maximums

					for (Increment = 0; Increment <= 7; Increment++) {
						if (BStats[Increment][4] > BStats[Increment][3]) {
							BStats[Increment][4] = BStats[Increment][3];
						}
						if (BStats[Increment][6] > BStats[Increment][5]) {
							BStats[Increment][6] = BStats[Increment][5];
						}
						if (BStats[Increment][4] < 0) {
							BStats[Increment][4] = 0;
						}
						if (BStats[Increment][6] < 0) {
							BStats[Increment][6] = 0;
						}
					}
				}

				// Condition check for ending battle through enemy defeat
				if (BS_Animation == false && ((EnemyCount == 1 && BStats[4][4] <= 0)
						|| (EnemyCount == 2 && BStats[4][4] <= 0 && BStats[5][4] <= 0)
						|| (EnemyCount == 3 && BStats[4][4] <= 0 && BStats[5][4] <= 0 && BStats[6][4] <= 0)
						|| (EnemyCount == 4 && BStats[4][4] <= 0 && BStats[5][4] <= 0 && BStats[6][4] <= 0 && BStats[7][4] <= 0))) {
					// Victory waits until no animation is running, so the last hit is shown before
					// the board appears. EnemyCount decides which rows must be at 0 HP.
					Gameplay_Module[3] = false;
					Gameplay_Module[1] = true;
					// Set level-up board to true
					VictoryBoard = true;
					// Sum the EXP of all enemies
					Exp[4] = 0;

					// Total experience is the sum of column 17 over the enemies, split evenly
					// among the party, then raised 25 percent per kill by that PC. Enemies worth
					// 90 in all, with one PC who made 2 kills, give 90 / 1 * 150 / 100 = 135.
					for (Increment = 0; Increment < EnemyCount; Increment++) {
						Exp[4] = Exp[4] + BStats[Increment + 4][17];
					}
					for (Increment = 0; Increment <= 3; Increment++) {
						if (PlayerCount > Increment) {
							// Integer division happens before the bonus, so with two PCs and 91 XP
							// each share starts from 45.
							Exp[Increment] = ((Exp[4] / PlayerCount) * (100 + (ExpBonus[Increment] * 25))) / 100;
							// No EXP at the maximum level
							if (BStats[Increment][0] == 99) {
								Exp[Increment] = 0;
							}
							// Pass onto statistics array
							// Original statistic values placed as follows

							VictoryBoardStats[Increment][0] = BStats[Increment][0];
							// The board starts from the old values and counts the gain in frame by
							// frame in paintBuffer, while the real stats change at once below. For
							// PCs, column 17 is the XP span of the current level (101 times the
							// level).
							VictoryBoardStats[Increment][1] = BStats[Increment][1];
							VictoryBoardStats[Increment][2] = BStats[Increment][2];
							VictoryBoardStats[Increment][3] = BStats[Increment][17];
							VictoryBoardStats[Increment][4] = Exp[Increment];

							// A PC at 0 HP gets no XP, and a PC at level 99 was already given 0
							// above.
							if (BStats[Increment][4] > 0) {
								// No EXP receipt at the maximum level
								if (BStats[Increment][0] < 99) {
									BStats[Increment][1] = BStats[Increment][1]
											+ Exp[Increment];
									BStats[Increment][2] = BStats[Increment][2]
											- Exp[Increment];
								}
							}
							// Progress is the percent of the current span already earned: (span -
							// remaining) * 100 / span. With a span of 101 and 51 left this is 5000
							// / 101 = 49. LevelUp recomputes it whenever a level is gained.
							ProgressBar[Increment] = ((BStats[Increment][17] * 100) - (BStats[Increment][2] * 100))
									/ BStats[Increment][17];
						}
					}

					for (Increment = 0; Increment <= 5; Increment++) {
						DisplayEffect[1][Increment] = 0;
					}

					// Add the rewarded items to the inventory: stack onto a held
					// item of the same name, otherwise take the first free slot

					for (Increment = 0; Increment <= 3; Increment++) {
						PCInventoryCheck[Increment] = true;
						VictoryBoardInventoryStats[Increment]=InventoryReward[Increment];
					}
					// Each of the four rewards is stacked onto every held slot of the same name,
					// or else put in the first free slot. The placing loop skips an empty reward
					// name.
					Increment = 0;

					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == InventoryReward[0]
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}

					if (PCInventoryCheck[0]) {
						for (Increment = 0; Increment <= 19; Increment++) {
							if ((PCInventoryName[Increment][0] == "" || 
									PCInventoryValue[Increment][0] == 0)
									&& InventoryReward[0] != ""
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] = InventoryReward[0];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
						}
					}
					

					for (Increment = 0; Increment <= 19; Increment++) {
						if (PCInventoryName[Increment][0] == InventoryReward[1]
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[1] = false;
						}
					}

						if (PCInventoryCheck[1]) {
							for (Increment = 0; Increment <= 19; Increment++) {
								if ((PCInventoryName[Increment][0] == "" || 
										PCInventoryValue[Increment][0] == 0) && 
										InventoryReward[1] != "" && 
										PCInventoryCheck[1]) {
									PCInventoryName[Increment][0] = InventoryReward[1];
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[1] = false;
								}
							}
						}

					for (Increment = 0; Increment <= 19; Increment++) {
						if (PCInventoryName[Increment][0] == InventoryReward[2]
									&& PCInventoryValue[Increment][0] > 0) {
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[2] = false;
							}
						}

					if (PCInventoryCheck[2]) {
						for (Increment = 0; Increment <= 19; Increment++) {
							if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
									&& InventoryReward[2] != ""
									&& PCInventoryCheck[2]) {
								PCInventoryName[Increment][0] = InventoryReward[2];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[2] = false;
							}
						}
					}

							for (Increment = 0; Increment <= 19; Increment++) {
								if (PCInventoryName[Increment][0] == InventoryReward[3]
										&& PCInventoryValue[Increment][0] > 0) {
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[3] = false;
								}
							}

							if (PCInventoryCheck[3]) {
								for (Increment = 0; Increment <= 19; Increment++) {
									if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
											&& InventoryReward[3] != ""
											&& PCInventoryCheck[3]) {
										PCInventoryName[Increment][0] = InventoryReward[3];
										PCInventoryValue[Increment][0]++;
										PCInventoryCheck[3] = false;
									}
								}
							}

					// Inventory Generation Instance
					InventoryInstance.InventoryGeneration();
					
					// Add the currency reward
					VictoryBoardCurrencyStats[0]=Currency;
					VictoryBoardCurrencyStats[1]=CurrencyReward;
					// The board keeps the old balance and the reward and counts the reward across
					// in paintBuffer; the real balance changes here at once.
					Currency += CurrencyReward;
					CurrencyReward = 0;
					
					// Experience Check for Level Up
					if (BStats[0][2] <= 0 || BStats[1][2] <= 0 || BStats[2][2] <= 0
							|| BStats[3][2] <= 0) {
						// LevelUp runs only when some row has reached 0 XP to go. It checks all
						// four rows and repeats until nobody levels.
						LevelUpCheck = true;
						LevelUp();
					}
				}
				// Condition check for fleeing battle
				if (BS_Animation == false && BS_Flee == true) {
					// Fleeing goes back to the world and shows the board with the current stats
					// and no items. No XP is added and the pending currency reward is dropped.
					Gameplay_Module[3] = false;
					Gameplay_Module[1] = true;
					// Set level-up board to true
					VictoryBoard = true;
					BS_Flee = false;
					// No currency is won: the board shows the balance, and the reward is dropped
					VictoryBoardCurrencyStats[0] = Currency;
					CurrencyReward = 0;

					for (Increment = 0; Increment <= 3; Increment++) {
						// Pass onto statistics array
						// Original statistic values placed as follows
						VictoryBoardStats[Increment][0] = BStats[Increment][0];
						VictoryBoardStats[Increment][1] = BStats[Increment][1];
						VictoryBoardStats[Increment][2] = BStats[Increment][2];
						VictoryBoardStats[Increment][3] = BStats[Increment][17];
						VictoryBoardInventoryStats[Increment] = "";
						}
					}
				// Condition check for ending battle through heroes incapacitation
				if (BS_Animation == false && ((PlayerCount == 1 && BStats[0][4] <= 0)
						|| (PlayerCount == 2 && BStats[0][4] <= 0 && BStats[1][4] <= 0)
						|| (PlayerCount == 3 && BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0)
						|| (PlayerCount == 4 && BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0 && BStats[3][4] <= 0))) {
					// Defeat also waits for animations to end. The game-over module then shows its
					// image until Enter returns to the title.
					Gameplay_Module[3] = false;
					Gameplay_Module[4] = true;
				}
			}
			
			if (Gameplay_Module[3] == false)
			{
				// Every ending turns Gameplay_Module[3] off, so this picks the next module's theme
				// (or the boss theme while NPC is above 0) and ends challenge mode.
				Music();
				// Challenge mode ends with the battle
				if (BS_Challenge == true)
				{
					BS_Challenge = false;
				}
			}
			if (Gameplay_Module[1] == true)
			{
				// Restore the walking sprite for the facing direction
				if (Player_Direction == "North") {
					// Back in the world, the battle pose left in PCSprite[0] is replaced by the
					// standing frame for the last facing. Before the first step Player_Direction
					// is null, matches none of these, and the sprite is left as it is.
					PCSprite[0] = PCGraphics[0][0];
				}
				if (Player_Direction == "South") {
					PCSprite[0] = PCGraphics[0][5];
				}
				if (Player_Direction == "West") {
					PCSprite[0] = PCGraphics[0][10];
				}
				if (Player_Direction == "East") {
					PCSprite[0] = PCGraphics[0][15];
				}
			}
		}

		// The battle's input lock counts down here. NPC_Interaction also counts it in the world,
		// and both share BS_Trigger, Trigger and TriggerValue.
		if (BS_Trigger) {
			Trigger++;
			if (Trigger == TriggerValue) {
				BS_Trigger = false;
				Trigger = 0;
			}
		}
	}

	/**
	 * Raises every living PC whose XP to next level is 0 or below and whose level is under 99,
	 * passing each one to LevelUpClassGeneration through LevelUpPC. The carry in Exp is applied
	 * inside that call, so a large gain can raise a PC several levels over repeated passes.
	 */
	public void LevelUp()
	{
		// The loop exits once a pass raises no level.
		while(LevelUpCheck)
		{
		
			// Cleared at the start of each pass; only a level gained during the pass sets it
			// again.
			LevelUpCheck = false;
			
			for(Increment = 0; Increment <= 3; Increment++)
			{
				if(BStats[Increment][4] > 0 && BStats[Increment][2] <= 0 && BStats[Increment][0] < 99)
				{
					LevelUpPC = Increment;
					// LevelUpClassGeneration loops on the shared Increment and leaves it at 12,
					// which ends this for loop after the first PC raised. Each pass therefore
					// raises one PC, and the while loop picks up the rest.
					LevelUpClassInstance.LevelUpClassGeneration();
					//Repeat while a pass still raises a level
					LevelUpCheck = true;
				}
			}
		
		}
	}
	
	public void keyTyped(KeyEvent e)
	{
		
	}
	
	/**
	 * Turns key presses into flags and module changes; the per-frame methods do the rest. N and P
	 * work everywhere, and other keys depend on which Gameplay_Module entries are set. These
	 * blocks run in sequence, so a key that changes the module here is also read by the later
	 * block for the new module.
	 */
	public void keyPressed(KeyEvent e)
	{
		
		if(e.getKeyCode() == KeyEvent.VK_N)
		{
			// Flipping both flags lets Music apply the new setting exactly once.
			MusicToggle = !MusicToggle;
			MusicTrigger = !MusicTrigger;
			Music();
		}
		
		if(e.getKeyCode() == KeyEvent.VK_P) 
		{
			// P flips the user pause. Only the battle code reads Pause, so it has no effect in the
			// world or the menu.
			Pause[0] = !Pause[0]; 
		}
		
		if(Gameplay_Module[0])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				// Enter on the title starts a new game and switches to the world. The world block
				// below then also receives this same Enter as BS_Enter.
				New_Game();
				Gameplay_Module[0] = false;
				Gameplay_Module[1] = true;
				Music();
			}
		}
		
		if(Gameplay_Module[1])
		{	
			if(e.getKeyCode() == KeyEvent.VK_M) {Minimap = !Minimap;}
			
			// The menu opens locked for 10 calls. The same Escape is also seen by the menu block
			// below as MS_Cancel, and the lock keeps it from closing the menu at once, while
			// keyReleased clears it.
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {Gameplay_Module[2] = true; Gameplay_Module[1] = false; MS_Trigger = true; TriggerValue = 10; Trigger++; DirectionNorth = false; DirectionSouth = false; DirectionWest = false; DirectionEast = false;}
			
			if(e.getKeyCode() == KeyEvent.VK_ENTER) 
			{
				// Enter in the world feeds dialogue through BS_Enter. While the victory board is
				// up, it also either skips the counting or closes the board.
				BS_Enter = true;
				
				if(VictoryBoard)
				{
					// The board closes only when every member's remaining gain and the currency
					// reward are 0, either after paintBuffer has finished counting or after an
					// earlier press has skipped it.
					if((PlayerCount == 1 && VictoryBoardStats[0][4] == 0) || (PlayerCount == 2 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0) || (PlayerCount == 3 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0) || (PlayerCount == 4 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0 && VictoryBoardStats[3][4] == 0))
					{
						if(VictoryBoardCurrencyStats[1] == 0) {VictoryBoard = false;}
					}
					
					for(Increment = 0; Increment <= 3; Increment++)
					{
						if(PlayerCount > Increment && VictoryBoardStats[Increment][0] < 99 && VictoryBoardStats[Increment][4] > 0)
						{
							// Skip: the XP still to go is added to the total and taken off the
							// gain, then any overshoot is handed back. With 30 to go and 50 to
							// gain, the total rises by 30, the gain becomes 20 and the level rises
							// with a new span of 101 times the level; a second press applies the
							// remaining 20. With 10 to gain, 20 stays to go.
							VictoryBoardStats[Increment][1] += VictoryBoardStats[Increment][2]; VictoryBoardStats[Increment][4] -= VictoryBoardStats[Increment][2]; VictoryBoardStats[Increment][2] = 0;
							
							if(VictoryBoardStats[Increment][4] < 0) {VictoryBoardStats[Increment][1] += VictoryBoardStats[Increment][4]; VictoryBoardStats[Increment][2] -= VictoryBoardStats[Increment][4]; VictoryBoardStats[Increment][4] = 0;}
							if(VictoryBoardStats[Increment][2] == 0) {VictoryBoardStats[Increment][0]++; VictoryBoardStats[Increment][3] = 101*VictoryBoardStats[Increment][0]; VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][3];}
							
						}
					}
					
					// The currency count finishes at once.
					if(VictoryBoardCurrencyStats[1] != 0) {VictoryBoardCurrencyStats[0] += VictoryBoardCurrencyStats[1]; VictoryBoardCurrencyStats[1] = 0;}
				}
			}
			
			// Arrow keys set movement flags that paintBuffer applies every frame until keyReleased
			// clears them, and several can be held at once.
			if(e.getKeyCode() == KeyEvent.VK_UP) {DirectionNorth = true;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {DirectionSouth = true;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {DirectionWest = true;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {DirectionEast = true;}
		}
		
		
		if(Gameplay_Module[2])
		{
			// In the menu and the battle, keys only raise flags; Menu_System and Battle_System
			// clear them when they act on them.
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {MS_Enter = true;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {MS_Cancel = true;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {MS_Select_Up = true;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {MS_Select_Down = true;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {MS_Select_Left = true;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {MS_Select_Right = true;}
		}
		
		if(Gameplay_Module[3])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {BS_Enter = true;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {BS_Cancel = true;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {BS_Select_Up = true;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {BS_Select_Down = true;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {BS_Select_Left = true;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {BS_Select_Right = true;}
		}
		
		if(Gameplay_Module[4])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				// Enter on the game-over screen goes back to the title, which plays the title
				// theme; the next Enter there starts a new game.
				Gameplay_Module[4] = false;
				Gameplay_Module[0] = true;
				Music();
			}
		}
	}
	
	/**
	 * Releasing an arrow in the world stops that direction and, if no other direction is held,
	 * shows its standing frame: 0 north, 5 south, 10 west, 15 east. In the menu and the battle,
	 * releasing clears any flag not yet used.
	 */
	public void keyReleased(KeyEvent e)
	{
		if(Gameplay_Module[1])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {BS_Enter = false;}
			// The DirectionNorth test skips a release for a direction already stopped, for example
			// by a wall, so the standing frame isn't reset twice.
			if(e.getKeyCode() == KeyEvent.VK_UP && DirectionNorth) {DirectionNorth = false; if(!DirectionSouth && !DirectionWest && !DirectionEast) {PCSprite[0] = PCGraphics[0][0];}}
			if(e.getKeyCode() == KeyEvent.VK_DOWN && DirectionSouth) {DirectionSouth = false; if(!DirectionNorth && !DirectionWest && !DirectionEast) {PCSprite[0] = PCGraphics[0][5];}}
			if(e.getKeyCode() == KeyEvent.VK_LEFT && DirectionWest) {DirectionWest = false; if(!DirectionNorth && !DirectionSouth && !DirectionEast) {PCSprite[0] = PCGraphics[0][10];}}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT && DirectionEast) {DirectionEast = false; if(!DirectionNorth && !DirectionSouth && !DirectionWest) {PCSprite[0] = PCGraphics[0][15];}}
		}
		
		if(Gameplay_Module[2])
		{
			// Flags still pending when the key comes up are dropped, so a press shorter than the
			// input lock has no effect once the lock ends.
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {MS_Enter = false;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {MS_Cancel = false;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {MS_Select_Up = false;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {MS_Select_Down = false;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {MS_Select_Left = false;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {MS_Select_Right = false;}
		}
		
		if(Gameplay_Module[3])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {BS_Enter = false;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {BS_Cancel = false;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {BS_Select_Up = false;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {BS_Select_Down = false;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {BS_Select_Left = false;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {BS_Select_Right = false;}
		}
	}
	
	/**
	 * Skips the default clear before painting, since the whole frame is drawn from the back buffer
	 * anyway.
	 */
	public void update (Graphics g) {paint(g);}
	
	/**
	 * Draws one frame: makes sure the back buffer matches the window, clears it, lets paintBuffer
	 * advance the game and draw into it, then copies it inside the insets.
	 */
	public void paint(Graphics g)
	{		
		Dimension WindowSize = getSize();
		if((BufferWidth != WindowSize.width) || (BufferHeight != WindowSize.height) || (BufferImage == null) || (BufferGraphics == null)) {resetBuffer();}
		
		if(BufferGraphics != null)
		{
			BufferGraphics.clearRect(0, 0, BufferWidth, BufferHeight);
			paintBuffer(BufferGraphics);
			Insets ContainerInsets = getInsets();
			// Translating by the insets puts buffer point 0,0 at the top-left of the client area,
			// below the title bar.
			g.translate(ContainerInsets.left, ContainerInsets.top);
			g.drawImage(BufferImage, 0, 0, this);
		}
		// The 20 ms sleep paces the loop that paintBuffer's repaint keeps running, to at most 50
		// frames a second.
		try {Thread.sleep(20);} catch (InterruptedException e) {}
	}
	
	/**
	 * Recreates the back buffer at the window's size, releasing the old graphics context and image
	 * first.
	 */
	private void resetBuffer()
	{
		BufferWidth = getSize().width;
		BufferHeight = getSize().height;
		if(BufferGraphics != null) {BufferGraphics.dispose(); BufferGraphics = null;}
		if(BufferImage != null) {BufferImage.flush(); BufferImage = null;}
		System.gc();
		BufferImage = createImage(BufferWidth, BufferHeight);
		BufferGraphics = BufferImage.getGraphics();
	}

  /**
   * Advances and draws one frame for whichever modules are active: the title image; world
   * movement, collision, warps, encounters, tiles, dialogue and minimap; the victory board; the
   * menu; the battle with its queues, animations and damage popups; and game over. Game logic and
   * drawing are interleaved, so the order of steps here is part of the game's rules.
   */
  public void paintBuffer( Graphics g )
  {
    Power1.Act();
    g.setFont( FontStatus );
    // Play clock: Clock[3] counts frames and wraps at 50 into seconds, so it follows real time at
    // 50 frames a second. It runs in every module, the title included.
    Clock[3]++;
    if( Clock[3] == 50 ){Clock[3] = 0; Clock[2]++;}
    if( Clock[2] == 60 ){Clock[2] = 0; Clock[1]++;}
    if( Clock[1] == 60 ){Clock[1] = 0; Clock[0]++;}
    // The title screen is a single image scaled to the whole view.
    if( Gameplay_Module[0] == true ){g.drawImage( TitleGraphics, 0, 0, 640, 480, this );}
    if( Gameplay_Module[1] == true )
    {
      // World updates and drawing stop while the victory board is up; the board is drawn in their
      // place further down.
      if( VictoryBoard == false )
      {
      // Collision and warps are checked only while a direction is held, before the step, so the
      // flags reflect the position reached by the last frame's step.
      if( DirectionNorth == true || DirectionSouth == true || DirectionWest == true || DirectionEast == true )
      {
		Collision( );
		Warptile( );
	  }
	  if( DirectionNorth == true )
	  {
	    // A blocked direction is cleared, so the player stops and must press the key again. The
	    // facing below still changes to the blocked direction.
	    if( NorthCollision == true )
	    {DirectionNorth = false;}
	    if( NorthCollision == false )
	    {
        // PCAnimation[0] picks the walking frame of the facing's five sprites; past 8, the default
        // case restarts the count.
        switch( PCAnimation[0] )
        {
          case 1: PCSprite[0] = PCGraphics[0][1]; break;
          case 2: PCSprite[0] = PCGraphics[0][2]; break;
          case 3: PCSprite[0] = PCGraphics[0][1]; break;
          case 4: PCSprite[0] = PCGraphics[0][0]; break;
          case 5: PCSprite[0] = PCGraphics[0][3]; break;
          case 6: PCSprite[0] = PCGraphics[0][4]; break;
          case 7: PCSprite[0] = PCGraphics[0][3]; break;
          case 8: PCSprite[0] = PCGraphics[0][0]; break;
          default: PCAnimation[0] = 1; break;
        }
        PCAnimation[0]++;
        // The map, minimap and NPC offsets move instead of the player. North adds 4 to the map's y
        // and the NPC's y but only 1 to the minimap's, so the minimap scrolls at a quarter of the
        // map's speed.
        Coordinates[0][1] = Coordinates[0][1] + 4;
        Coordinates[1][1] = Coordinates[1][1] + 1;
        Coordinates[2][1] = Coordinates[2][1] + 4;
      }
      if( Player_Direction != "North" ){Player_Direction = "North";}
    }
    if( DirectionSouth == true )
    {
      if( SouthCollision == true )
      {DirectionSouth = false;}
      if( SouthCollision == false )
      {
        switch( PCAnimation[0] )
        {
          case 1: PCSprite[0] = PCGraphics[0][6]; break;
          case 2: PCSprite[0] = PCGraphics[0][7]; break;
          case 3: PCSprite[0] = PCGraphics[0][6]; break;
          case 4: PCSprite[0] = PCGraphics[0][5]; break;
          case 5: PCSprite[0] = PCGraphics[0][8]; break;
          case 6: PCSprite[0] = PCGraphics[0][9]; break;
          case 7: PCSprite[0] = PCGraphics[0][8]; break;
          case 8: PCSprite[0] = PCGraphics[0][5]; break;
          default: PCAnimation[0] = 1; break;
        }
        PCAnimation[0]++;
        Coordinates[0][1] = Coordinates[0][1] - 4;
        Coordinates[1][1] = Coordinates[1][1] - 1;
        Coordinates[2][1] = Coordinates[2][1] - 4;
      }
      if( Player_Direction != "South" ){Player_Direction = "South";}
    }
    if( DirectionWest == true )
    {
      if( WestCollision == false )
      {
        // When moving diagonally, the vertical direction's animation has already run this frame,
        // so the sideways one doesn't advance the walk cycle a second time.
        if( DirectionNorth == false && DirectionSouth == false)
        {
          switch( PCAnimation[0] )
          {
            case 1: PCSprite[0] = PCGraphics[0][11]; break;
            case 2: PCSprite[0] = PCGraphics[0][12]; break;
            case 3: PCSprite[0] = PCGraphics[0][11]; break;
            case 4: PCSprite[0] = PCGraphics[0][10]; break;
            case 5: PCSprite[0] = PCGraphics[0][13]; break;
            case 6: PCSprite[0] = PCGraphics[0][14]; break;
            case 7: PCSprite[0] = PCGraphics[0][13]; break;
            case 8: PCSprite[0] = PCGraphics[0][10]; break;
            default: PCAnimation[0] = 1; break;
          }
          PCAnimation[0]++;
        }
        // West adds 4 to x, so the map shifts right and the player appears to walk left.
        Coordinates[0][0] = Coordinates[0][0] + 4;
        Coordinates[1][0] = Coordinates[1][0] + 1;
        Coordinates[2][0] = Coordinates[2][0] + 4;
      }
      if( Player_Direction != "West" ){Player_Direction = "West";}
    }
    if( DirectionEast == true )
    {
      if( EastCollision == false )
      {
        if( DirectionNorth == false && DirectionSouth == false)
        {
          switch( PCAnimation[0] )
          {
            case 1: PCSprite[0] = PCGraphics[0][16]; break;
            case 2: PCSprite[0] = PCGraphics[0][17]; break;
            case 3: PCSprite[0] = PCGraphics[0][16]; break;
            case 4: PCSprite[0] = PCGraphics[0][15]; break;
            case 5: PCSprite[0] = PCGraphics[0][18]; break;
            case 6: PCSprite[0] = PCGraphics[0][19]; break;
            case 7: PCSprite[0] = PCGraphics[0][18]; break;
            case 8: PCSprite[0] = PCGraphics[0][15]; break;
            default: PCAnimation[0] = 1; break;
          }
          PCAnimation[0]++;
        }
        Coordinates[0][0] = Coordinates[0][0] - 4;
        Coordinates[1][0] = Coordinates[1][0] - 1;
        Coordinates[2][0] = Coordinates[2][0] - 4;
      }
      if( Player_Direction != "East" ){Player_Direction = "East";}
    }
    // The encounter roll happens only while moving. A hit switches to the battle module mid-frame:
    // the world is still drawn this frame, and the battle block further down also runs.
    if( DirectionNorth == true || DirectionSouth == true || DirectionWest == true || DirectionEast == true )
    {Battle_System( );}
    g.setColor( Color.black );
    g.fillRect( 0, 0, 640, 480 );
    g.setColor( Color.white );
    LayerNumber = 0;
    // Five layers are drawn in order. In levels 1-4 to 1-6, layer 0 first gets a backdrop that
    // scrolls vertically with the map.
    while( LayerNumber <= 4 )
    {
      if( LayerNumber == 0 )
      {
        // The backdrop follows only the map's y offset, shifted by 256 in 1-4 and 1-5 and by 352
        // in 1-6, and keeps x at 0.
        if( Level == "1-4" || Level == "1-5" )
        {g.drawImage( GameworldGraphics[14], 0, Coordinates[0][1]-256, 640, 480, this );}
        if( Level == "1-6" )
        {g.drawImage( GameworldGraphics[14], 0, Coordinates[0][1]-352, 640, 480, this );}
      }
      GameworldGraphicsSelection[0] = 0;
      // Cell (c, r) of the level's grid is drawn at the map offset plus 32 per cell, at twice its
      // image size, and cells holding 0 are skipped. Gameworld puts each whole map at cell 0,0, so
      // the offset alone places it.
      while( GameworldGraphicsSelection[0] < GameworldGraphicsBoundary[LevelNumber][0] )
      {
        GameworldGraphicsSelection[1] = 0;
        while( GameworldGraphicsSelection[1] < GameworldGraphicsBoundary[LevelNumber][1] )
        {
          if( GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]] != 0 )
          {
            int TileW = GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]].getWidth(this);
            int TileH = GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]].getHeight(this);
            // Tiles are drawn at twice their image size, so one image pixel covers two screen
            // pixels, matching the 32-pixel cell pitch for 16-pixel tiles.
            g.drawImage( GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]], Coordinates[0][0] + (GameworldGraphicsSelection[0]*32), Coordinates[0][1] + (GameworldGraphicsSelection[1]*32), (TileW*2), (TileH*2), this );
          }
          GameworldGraphicsSelection[1]++;
        }
        GameworldGraphicsSelection[0]++;
      }
      if( LayerNumber == 1 )
      {
        // The player is drawn at the end of layer 1 and centred: the top-left is (320 - width, 240
        // - height) and the size is doubled, so the sprite's centre lands at 320, 240.
        int PCSpriteW = PCSprite[0].getWidth(this);
        int PCSpriteH = PCSprite[0].getHeight(this);
        // While GameEvent[0] is false, the NPC is drawn before the player when its y is at most
        // 152 plus the sprite height, and after the player when its y is above that.
        if( Level == "1-3" && Coordinates[2][1] <= 152 + PCSpriteH && GameEvent[0] == false )
        {
          int NPC_W = NPCGraphics[0][0].getWidth(this);
          int NPC_H = NPCGraphics[0][0].getHeight(this);
          g.drawImage( NPCGraphics[0][0], Coordinates[2][0], Coordinates[2][1], NPC_W, NPC_H, this );
        }
        // While GameEvent[0] is false, the NPC is drawn before the player when it stands higher on
        // screen and after the player when lower, so the nearer sprite overlaps the other.
        g.drawImage( PCSprite[0], 320-PCSpriteW, 240-PCSpriteH, PCSpriteW*2, PCSpriteH*2, this );
        if( Level == "1-3" && Coordinates[2][1] > 152 + PCSpriteH && GameEvent[0] == false )
        {
          int NPC_W = NPCGraphics[0][0].getWidth(this);
          int NPC_H = NPCGraphics[0][0].getHeight(this);
          g.drawImage( NPCGraphics[0][0], Coordinates[2][0], Coordinates[2][1], NPC_W, NPC_H, this );
        }
      }
      LayerNumber++;
    }
    // Tile image 0 is laid over everything at twice its size after all layers, in every level.
    int ViewDistance_W = GameworldGraphics[0].getWidth( this );
    int ViewDistance_H = GameworldGraphics[0].getHeight( this ); 
    g.drawImage( GameworldGraphics[0], 0, 0, ViewDistance_W*2, ViewDistance_H*2, this );
    // Dialogue is updated after the world is drawn, and its lines are drawn right away below.
    NPC_Interaction( );
    if( NPCCollision == true && NPC >= 1 )
    {
      g.drawImage( Message_Window, 105, 406, 429, 74, this );
      g.drawString("" + NPCScript[0], 114, 425 );
      g.drawString("" + NPCScript[1], 114, 440 );
      g.drawString("" + NPCScript[2], 114, 455 );
      g.drawString("" + NPCScript[3], 114, 470 );
      // While the healer's offer (step 3) is shown, holding Up or Down moves the choice between
      // Accept (0) and Refuse (1) every frame, and the rectangle marks it 17 pixels per line.
      if( Level == "1-4" && GameEvent[1] == true && NPC == 3 )
      {
        if( DirectionNorth == true ){if( NPCChoice > 0 ){NPCChoice--;}}
        if( DirectionSouth == true ){if( NPCChoice < 1 ){NPCChoice++;}}
        g.drawRect( 108, 444 + NPCChoice*17, 422, 15 );
      }
    }
    // The minimap draws the level's map at its natural size, shifted by Coordinates[1], with a
    // fixed red marker at 556, 54 standing for the player.
    if( Minimap == true )
    {
      int GamemapW = Gamemap.getWidth( this );
      int GamemapH = Gamemap.getHeight( this );
      g.drawImage( Gamemap, 480+Coordinates[1][0], 0+Coordinates[1][1], GamemapW, GamemapH, this );
      g.setColor( Color.red );
      g.fillRect( 556, 54, 8, 12 );
    }
    }//End of World function
    if( VictoryBoard == true )
    {
      // The board covers the view and counts the rewards in, one XP per member and one currency
      // unit per frame; Enter in keyPressed can finish the counting at once.
      g.drawImage( Victory_Board, 0, 0, 640, 480, this );
      if( (PlayerCount == 1 && VictoryBoardStats[0][4] != 0) || (PlayerCount == 2 && VictoryBoardStats[0][4] != 0) || VictoryBoardStats[1][4] != 0 || (PlayerCount == 3 && VictoryBoardStats[0][4] != 0) || VictoryBoardStats[1][4] != 0 || VictoryBoardStats[2][4] != 0 || (PlayerCount == 4 && VictoryBoardStats[0][4] != 0) || VictoryBoardStats[1][4] != 0 || VictoryBoardStats[2][4] != 0 || VictoryBoardStats[3][4] != 0 || VictoryBoardCurrencyStats[1] != 0 ){g.drawString("Press Enter to skip", 260, 470 );}
      if( ((PlayerCount == 1 && VictoryBoardStats[0][4] == 0) || (PlayerCount == 2 && (VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0)) || (PlayerCount == 3 && (VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0)) || (PlayerCount == 4 && (VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0 && VictoryBoardStats[3][4] == 0))) && VictoryBoardCurrencyStats[1] == 0 ){g.drawString("Press Enter to continue", 250, 470 );}
      // Each member takes a 108-pixel band, matching the menu's status list.
      Increment = 0;
      while( Increment <= 3 )
      {
        if(  PlayerCount > Increment )
        {
          g.drawString("Character's Name - "                 +NameSpace[Increment]                  , 113, 20+(Increment*108) );
          g.drawString("Current Level - "+VictoryBoardStats[Increment][0]                             , 113, 40+(Increment*108) );
          g.drawString("Total Experience - "  +VictoryBoardStats[Increment][1]                        , 113, 60+(Increment*108) );
          g.drawString("Experience To Level Up - "  +VictoryBoardStats[Increment][2]                  , 113, 80+(Increment*108) );
          g.drawString("Experience Earned - "+VictoryBoardStats[Increment][4]                         , 113, 100+(Increment*108) );
        }
        // Counting gives a level whenever XP-to-go reaches 0 and starts the next span at 101 times
        // the new level, the same formula as LevelUpClassGeneration.
        if( VictoryBoardStats[Increment][0] < 99 && VictoryBoardStats[Increment][4] > 0 )
        {
          VictoryBoardStats[Increment][1]++; //Increases the total XP
          VictoryBoardStats[Increment][2]--; //Decreases the required XP
          VictoryBoardStats[Increment][4]--; //Decreases the remainder XP to be distributed
          if( VictoryBoardStats[Increment][2] == 0 )
          {
            VictoryBoardStats[Increment][0]++;
            VictoryBoardStats[Increment][3] = 101*VictoryBoardStats[Increment][0];
            VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][3];
          }
        }
        Increment++;
      }
      g.setColor( Color.red );
      Increment = 0;
      while( Increment <= 3 )
      {
        if( PlayerCount > Increment )
        {
          // The bar's height is the percent of the current span already earned, scaled to 107
          // pixels: with 101 in total and 51 left, 49 percent gives 52 pixels.
          VictoryBoardStats[Increment][5] = ((VictoryBoardStats[Increment][3]*100)-(VictoryBoardStats[Increment][2]*100))/VictoryBoardStats[Increment][3];
          g.fillRect( 322, 4 + (Increment*108), 6, (1*((VictoryBoardStats[Increment][5]*107)/100)) );
        }
        Increment++;
      }
      g.setColor( Color.white );
      // One currency unit moves from the reward to the balance per frame until the reward is used
      // up.
      if( VictoryBoardCurrencyStats[1] != 0 ){VictoryBoardCurrencyStats[0]++;VictoryBoardCurrencyStats[1]--;}
      g.drawString("Currency - " + VictoryBoardCurrencyStats[0], 340, 20 );
      g.drawString("Currency Reward - " + VictoryBoardCurrencyStats[1], 340, 40 );
      g.drawString("Inventory Reward -", 340, 60 );
      // Up to four reward names are listed 20 pixels apart; the packing in Battle_System keeps
      // them without gaps.
      Increment = 0;
      while( Increment <= 3 )
      {
        if( VictoryBoardInventoryStats[Increment] != "" )
        {
          g.drawString("- " + VictoryBoardInventoryStats[Increment], 340, 80 + (Increment*20) );
        }
        Increment++;
      }
    }
    }//End of Game functions
    if( Gameplay_Module[2] == true )
    {
      // The menu updates before it is drawn, so a press shows its result in the same frame. If the
      // press left the menu, the selections are already reset and the main screen below draws once
      // more.
      Menu_System( );
      // The main screen, with the status list and top entries, draws while no second level is
      // open; MenuActive[0] only adds the character highlight.
      if( MenuActive[1] == false && MenuActive[2] == false && MenuActive[3] == false )
      {
      g.drawImage( MenuGUI[0], 0, 0, 640, 480, this );
      Increment = 0;
      while( Increment <= 3 )
      {
        if(  PlayerCount > Increment )
        {
          g.drawString("Character's Name - "     +NameSpace[Increment]                                        , 113, 20+(Increment*108) );
          g.drawString("Current Level - "+BStats[Increment][0]                                                 , 113, 40+(Increment*108) );
          g.drawString("Total Experience - "  +BStats[Increment][1]                                            , 113, 60+(Increment*108) );
          g.drawString("Experience To Level Up - "  +BStats[Increment][2]                                      , 113, 80+(Increment*108) );
          g.drawString("Health - " + BStats[Increment][3] + "/" + BStats[Increment][4]                         , 113, 100+(Increment*108) );
          g.drawString("Mana - " + BStats[Increment][5] + "/" + BStats[Increment][6]                           , 234, 100+(Increment*108) );
        }
        Increment++;
      }
      g.drawString( "Status"                                                                                      , 484, 20 );
      g.drawString( "Abilities"                                                                                   , 484, 40 );
      g.drawString( "Equipment"                                                                                   , 484, 60 );
      g.drawString( "Inventory"                                                                                   , 484, 80 );
      g.drawString( "Exit Menu"                                                                                   , 484, 100 );
      g.drawString( "Level - "          +Level                                                                    , 484, 384 );
      g.drawString( "Currency - "       +Currency                                                                 , 484, 404 );
      g.drawString( "Time - "           +Clock[0]+":"+Clock[1]+":"+Clock[2]                                       , 484, 424 );
      g.drawString( "Press Enter to confirm selection"                                                            , 230, 450 );
      g.drawString( "Press Escape to exit"                                                                        , 260, 470 );
      // The highlight moves 20 pixels per top entry, from Status at y 5 to Exit Menu at y 85.
      g.drawRect( 482, 5+(MenuSelect[0]*20), 152, 20 );
      g.setColor( Color.red );
      Increment = 0;
      while( Increment <= 3 )
      {
        if( PlayerCount > Increment )
        {
          // Red bars show each member's progress from ProgressBar, 107 pixels for a full level.
          g.fillRect( 339, 4 + (Increment*108), 6, (1*((ProgressBar[Increment]*107)/100)) );
        }
        Increment++;
      }
      g.setColor( Color.white );
      if( MenuActive[0] == true )
      {g.drawRect( 2, 2 + (MenuSelect[1]*108), 344, 108 );}
      }//End of Status List
      if( MenuActive[1] == true )
      {
        // Status screen (MenuSelect[0] 0): the chosen character's numbers, the action list with
        // the highlighted row's description, and at level 2 a party overlay for picking another
        // member.
        if( MenuSelect[0] == 0 )
        {
        g.drawImage( MenuGUI[1], 0, 0, 640, 480, this );
        g.drawString( "Character's Name - "+NameSpace[MenuSelect[1]]  , 404, 20 );
        g.drawString( "Current Level - "+BStats[MenuSelect[1]][0]          , 404, 40 );
        g.drawString( "Total Experience - "  +BStats[MenuSelect[1]][1] , 404, 60 );
        g.drawString( "Experience To Level Up - "  +BStats[MenuSelect[1]][2] , 404, 80 );
        g.drawString( "Health - " + BStats[MenuSelect[1]][3] + "/" + BStats[MenuSelect[1]][4]    , 404, 100 );
        g.drawString( "Mana - " + BStats[MenuSelect[1]][5] + "/" + BStats[MenuSelect[1]][6]      , 525, 100 );
        g.drawString( "Press Enter to confirm selection" , 230, 450 );
        g.drawString( "Press Escape to exit", 260, 470 );
        g.setColor( Color.red );
        g.fillRect( 630, 4, 6, (1*((ProgressBar[MenuSelect[1]]*107)/100)) );
        g.setColor( Color.white );
        g.drawRect( 5, 5 + (MenuSelect[2]*20), 152, 20 );
        Increment = 0;
        while( Increment <= 4 ){
        g.drawString( ""+PCActionName[MenuSelect[1]][Increment][0], 8, 20 + (Increment*20) );
        Increment++;
        }
        // The description shown belongs to the highlighted row, MenuSelect[2], from 0 to 4.
        g.drawString( ""+PCActionName[MenuSelect[1]][MenuSelect[2]][1], 380, 138 );
        g.drawString( "Attack - "+BStats[MenuSelect[1]][7]    , 223, 169 );
        g.drawString( "Defence - "+BStats[MenuSelect[1]][8]    , 431, 169 );
        g.drawString( "Accuracy - "+BStats[MenuSelect[1]][11]  , 223, 185 );
        g.drawString( "Evasion - "+BStats[MenuSelect[1]][12]   , 431, 185 );
        g.drawString( "Magic Attack - "+BStats[MenuSelect[1]][9]    , 223, 201 );
        g.drawString( "Magic Defence - "+BStats[MenuSelect[1]][10]   , 431, 201 );
        g.drawString( "Magic Accuracy - "+BStats[MenuSelect[1]][13] , 223, 217 );
        g.drawString( "Magic Evasion - "+BStats[MenuSelect[1]][14]  , 431, 217 );
        g.drawString( "Agility - "+BStats[MenuSelect[1]][15]         , 223, 233 );
        g.drawString( "Critical - "+BStats[MenuSelect[1]][16]        , 431, 233 );
        // At level 2 the overlay's 44-pixel rows follow MenuSelect[1], which Up and Down change at
        // this depth.
        if( MenuActive[2] == true )
        {
        g.drawImage( MenuGUI[5], 203, 150, 234, 181, this );
        g.drawRect( 205, 152 + (MenuSelect[1]*44), 229, 44 );
        Increment = 0;
        while( Increment <= 3 )
        {
          if(  PlayerCount > Increment )
          {
            g.drawString( "Character's Name - "+NameSpace[Increment]           , 213, 163 + (Increment*44) );
            g.drawString( "Current Level - "+BStats[Increment][0]                   , 213, 178 + (Increment*44) );
            g.drawString( "Health - " + BStats[Increment][3] + "/" + BStats[Increment][4]    , 213, 193 + (Increment*44) );
            g.drawString( "Mana - " + BStats[Increment][5] + "/" + BStats[Increment][6]      , 334, 193 + (Increment*44) );
          }
          Increment++;
        }
        }
        }//End of Status Menu
        // Abilities: at level 2 the chosen category's grid appears. Magic and Skill show their
        // active entries four per row with MP cost, and Item shows held inventory slots with their
        // counts.
        if( MenuSelect[0] == 1 )
        {
        g.drawImage( MenuGUI[2], 0, 0, 640, 480, this );
        g.drawString( "Character's Name - "+NameSpace[MenuSelect[1]]          , 404, 20 );
        g.drawString( "Current Level - "+BStats[MenuSelect[1]][0]                  , 404, 40 );
        g.drawString( "Total Experience - "  +BStats[MenuSelect[1]][1]         , 404, 60 );
        g.drawString( "Experience To Level Up - "  +BStats[MenuSelect[1]][2]   , 404, 80 );
        g.drawString( "Health - " + BStats[MenuSelect[1]][3] + "/" + BStats[MenuSelect[1]][4]    , 404, 100 );
        g.drawString( "Mana - " + BStats[MenuSelect[1]][5] + "/" + BStats[MenuSelect[1]][6]      , 525, 100 );
        g.drawString( "Press Enter to confirm selection" , 230, 450 );
        g.drawString( "Press Escape to exit", 260, 470 );
        g.setColor( Color.red );
        g.fillRect( 630, 4, 6, (1*((ProgressBar[MenuSelect[1]]*107)/100)) );
        g.setColor( Color.white );
        Increment = 0;
        while( Increment <= 4 )
        {
          g.drawString( ""+PCActionName[MenuSelect[1]][Increment][0], 8, 20 + (Increment*20) );
          Increment++;
        }
        g.drawString( ""+PCActionName[MenuSelect[1]][MenuSelect[2]][1], 380, 138 );
        g.setColor( Color.white );
        g.drawRect( 5, 5 + (MenuSelect[2]*20), 152, 20 );
        if( MenuActive[2] == true )
        {
          // MenuSelect[2] - 1 maps rows 1 to 3 onto categories 0 to 2. The third level only opens
          // for those rows, so the index stays within the table.
          if( PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][MenuSelect[3]] ){g.drawString( ""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][MenuSelect[3]][1], 380, 179 );}
          if( MenuSelect[2] <= 2 )
          {
          Increment = 0;
          while( Increment <= 4 )
          {
            // Entries sit 104 pixels apart in four columns and 16 pixels apart in rows; the row
            // offset takes off the category's scroll times 17.
            if( (Increment*4 < 20) && PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][Increment*4] ){g.drawString( ""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][Increment*4][0], 224, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) ); //Left Column (SelectVariable[PC][PCAction][INDEX_2] * Pitch) - (Increment*CharacterWidth)
            g.drawString( ""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][Increment*4][0], 306, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );} //(Increment*column 1 offset)
            if( (Increment*4)+1 < 20 && PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+1] ){g.drawString( ""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+1][0], 328, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );
            g.drawString( ""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+1][0], 410, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );}
            if( (Increment*4)+2 < 20 && PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+2] ){g.drawString( ""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+2][0], 432, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );
            g.drawString( ""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+2][0], 514, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );}
            if( (Increment*4)+3 < 20 && PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+3] ){g.drawString( ""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+3][0], 536, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );
            g.drawString( ""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+3][0], 618, 227 - ((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2] * 17) - (Increment*16)) );}
            Increment++;
          }
          }
          // Row 3 (Item) lists the inventory instead of sub-actions, and the description line
          // shows the highlighted slot's description while it holds something.
          if( MenuSelect[2] == 3 )
          {
          if( PCInventoryValue[MenuSelect[3]][0] > 0 ){g.drawString( ""+PCInventoryName[MenuSelect[3]][1], 380, 179 );}
          Increment = 0; //Shows inventory
          while( Increment <= 4 )
          {
            if( Increment*4 < 20 && PCInventoryValue[Increment*4][0] > 0 )
            {g.drawString( ""+PCInventoryName[Increment*4][0], 224, 227 + (Increment*16) );
            g.drawString( ""+PCInventoryValue[Increment*4][0], 306, 227 + (Increment*16) );}
            if( Increment*4+1 < 20 && PCInventoryValue[(Increment*4)+1][0] > 0 )
            {g.drawString( ""+PCInventoryName[(Increment*4)+1][0], 328, 227 + (Increment*16) );
            g.drawString( ""+PCInventoryValue[(Increment*4)+1][0], 410, 227 + (Increment*16) );}
            if( Increment*4+2 < 20 && PCInventoryValue[(Increment*4)+2][0] > 0 )
            {g.drawString( ""+PCInventoryName[(Increment*4)+2][0], 432, 227 + (Increment*16) );
            g.drawString( ""+PCInventoryValue[(Increment*4)+2][0], 514, 227 + (Increment*16) );}
            if( Increment*4+3 < 20 && PCInventoryValue[(Increment*4)+3][0] > 0 )
            {g.drawString( ""+PCInventoryName[(Increment*4)+3][0], 536, 227 + (Increment*16) );
            g.drawString( ""+PCInventoryValue[(Increment*4)+3][0], 618, 227 + (Increment*16) );}
            Increment++;
          }
          }
          //Draw the list selection
          if( MenuSelect[3]%4 == 0 ){g.drawRect( 222, 215+(MenuSelect[3]*4), 100, 14 );}
          // The cursor for slot s goes in column s % 4 at y = base + 4 * s, with the base falling
          // by 4 per column so that every row of four shares one y. Slot 4 is at 215 + 16 = 231,
          // and slot 5 at 211 + 20 = 231.
          if( MenuSelect[3]%4 == 1 ){g.drawRect( 326, 211+(MenuSelect[3]*4), 100, 14 );}
          if( MenuSelect[3]%4 == 2 ){g.drawRect( 430, 207+(MenuSelect[3]*4), 100, 14 );}
          if( MenuSelect[3]%4 == 3 ){g.drawRect( 534, 203+(MenuSelect[3]*4), 100, 14 );}
          // The party overlay appears once a usable entry is confirmed, and its highlight follows
          // MenuSelect[4].
          if( MenuActive[3] == true )
          {
          g.drawImage( MenuGUI[5], 203, 150, 234, 181, this );
          g.drawRect( 205, 152 + (MenuSelect[4]*44), 229, 44 );
          Increment = 0;
          while( Increment <= 3 )
          {
            if(  PlayerCount > Increment )
            {
              g.drawString( "Character's Name - "+NameSpace[Increment]           , 213, 163 + (Increment*44) );
              g.drawString( "Current Level - "+BStats[Increment][0]                   , 213, 178 + (Increment*44) );
              g.drawString( "Health - " + BStats[Increment][3] + "/" + BStats[Increment][4]    , 213, 193 + (Increment*44) );
              g.drawString( "Mana - " + BStats[Increment][5] + "/" + BStats[Increment][6]      , 334, 193 + (Increment*44) );
            }
            Increment++;
          }
          }
          }
        }//End of Ability Menu
        // Equipment: worn item names with their bonus and percent, the resulting stats, and the
        // inventory in three columns; the cursor marks the chosen slot at level 2.
        if( MenuSelect[0] == 2 )
        {
        g.drawImage( MenuGUI[3], 0, 0, 640, 480, this );
        g.drawString( "Weapon - "+PCEquipmentName[MenuSelect[1]][0]   , 8, 20 );
        g.drawString( "Armour - "+PCEquipmentName[MenuSelect[1]][1]   , 8, 40 );
        g.drawString( "Shield - "+PCEquipmentName[MenuSelect[1]][2]   , 8, 60 );
        // The bonus is shown with a plus sign and the percent with a percent sign, the two inputs
        // of the stat formula.
        g.drawString( "+"+PCEquipmentValue[MenuSelect[1]][0][0], 160, 20 );
        g.drawString( "+"+PCEquipmentValue[MenuSelect[1]][1][0], 160, 40 );
        g.drawString( "+"+PCEquipmentValue[MenuSelect[1]][2][0], 160, 60 );
        g.drawString( ""+PCEquipmentValue[MenuSelect[1]][0][1]+"%", 200, 20 );
        g.drawString( ""+PCEquipmentValue[MenuSelect[1]][1][1]+"%", 200, 40 );
        g.drawString( ""+PCEquipmentValue[MenuSelect[1]][2][1]+"%", 200, 60 );
        g.drawString( "" + BStats[MenuSelect[1]][7]               , 240, 20 );
        g.drawString( "" + BStats[MenuSelect[1]][8]               , 240, 40 );
        g.drawString( "" + BStats[MenuSelect[1]][8]               , 240, 60 );
        g.drawRect( 5, 10 + (MenuSelect[2]*20), 310, 14 );
        g.drawString( "Character's Name - "+NameSpace[MenuSelect[1]]  , 434, 20 );
        g.drawString( "Current Level - "+BStats[MenuSelect[1]][0]          , 434, 40 );
        g.drawString( "Total Experience - "  +BStats[MenuSelect[1]][1] , 434, 60 );
        g.drawString( "Experience To Level Up - "  +BStats[MenuSelect[1]][2] , 434, 80 );
        g.drawString( "Health - " + BStats[MenuSelect[1]][3] + "/" + BStats[MenuSelect[1]][4]    , 434, 100 );
        g.drawString( "Mana - " + BStats[MenuSelect[1]][5] + "/" + BStats[MenuSelect[1]][6]      , 525, 100 );
        g.drawString( "Press Enter to confirm selection" , 230, 450 );
        g.drawString( "Press Escape to exit", 260, 470 );
        g.setColor( Color.red );
        g.fillRect( 630, 4, 6, (1*((ProgressBar[MenuSelect[1]]*107)/100)) );
        g.setColor( Color.white );
        g.drawString( "Attack - "+BStats[MenuSelect[1]][7]    , 8, 210 );
        g.drawString( "Defence - "+BStats[MenuSelect[1]][8]    , 160, 210 );
        g.drawString( "Accuracy - "+BStats[MenuSelect[1]][11]  , 8, 226 );
        g.drawString( "Evasion - "+BStats[MenuSelect[1]][12]   , 160, 226 );
        g.drawString( "Magic Attack - "+BStats[MenuSelect[1]][9]    , 8, 242 );
        g.drawString( "Magic Defence - "+BStats[MenuSelect[1]][10]   , 160, 242 );
        g.drawString( "Magic Accuracy - "+BStats[MenuSelect[1]][13] , 8, 258 );
        g.drawString( "Magic Evasion - "+BStats[MenuSelect[1]][14]  , 160, 258 );
        g.drawString( "Agility - "+BStats[MenuSelect[1]][15]         , 8, 274 );
        g.drawString( "Critical - "+BStats[MenuSelect[1]][16]        , 160, 274 );
        // The inventory list here has three columns, 15 pixels per row.
        Increment = 0; //Displays Inventory beside the screen
        while( Increment <= 6 )
        {
          // This lists every slot whose count is 0 or more, so free slots show as blank names with
          // a count of 0.
          if( Increment*3 < 20 && PCInventoryValue[Increment*3][0] >= 0 )
          {g.drawString( ""+PCInventoryName[Increment*3][0], 328, 227 + (Increment*15) );
          g.drawString( ""+PCInventoryValue[Increment*3][0], 410, 227 + (Increment*15) );}
          if( Increment*3+1 < 20 && PCInventoryValue[(Increment*3)+1][0] >= 0 )
          {g.drawString( ""+PCInventoryName[(Increment*3)+1][0], 432, 227 + (Increment*15) );
          g.drawString( ""+PCInventoryValue[(Increment*3)+1][0], 514, 227 + (Increment*15) );}
          if( Increment*3+2 < 20 && PCInventoryValue[(Increment*3)+2][0] >= 0 )
          {g.drawString( ""+PCInventoryName[(Increment*3)+2][0], 536, 227 + (Increment*15) );
          g.drawString( ""+PCInventoryValue[(Increment*3)+2][0], 618, 227 + (Increment*15) );}
          Increment++;
        }
        //Draw the list cursor
        if( MenuActive[2] == true )
        {
          // Same cursor scheme with three columns: the base falls 5 per column and y grows 5 per
          // slot, so slots 0 to 2 share y 215.
          if( MenuSelect[3]%3 == 0 ){g.drawRect( 326, 215+(MenuSelect[3]*5), 100, 14 );}
          if( MenuSelect[3]%3 == 1 ){g.drawRect( 430, 210+(MenuSelect[3]*5), 100, 14 );}
          if( MenuSelect[3]%3 == 2 ){g.drawRect( 534, 205+(MenuSelect[3]*5), 100, 14 );}
        }
        }//End of Equipment Menu
        // Inventory: Use, Move and Drop along the top, the item grid six wide, a party overlay
        // when Use asks for a target, and a second cursor when Move asks for the other slot.
        if( MenuSelect[0] == 3 )
        {
        g.drawImage( MenuGUI[4], 0, 0, 640, 480, this );
        g.drawString( "Use"                                                              , 190, 29 );
        g.drawString( "Move"                                                             , 310, 29 );
        g.drawString( "Drop"                                                             , 430, 29 );
        // The option highlight moves 120 pixels per step, matching the three labels drawn above.
        g.drawRect( 175 + (MenuSelect[2]*120), 18, 50, 14 );
        if( PCInventoryValue[MenuSelect[3]][0] > 0 ){g.drawString( ""+PCInventoryName[MenuSelect[3]][1], 260, 70 );}
        Increment = 0; //Displays inventory
        while( Increment <= 4 )
        {
          if( Increment*6 < 20 && PCInventoryValue[Increment*6][0] > 0 )
          {g.drawString( ""+PCInventoryName[Increment*6][0], 11, 118 + (Increment*18) );
          g.drawString( ""+PCInventoryValue[Increment*6][0], 94, 118 + (Increment*18) );}
          if( Increment*6+1 < 20 && PCInventoryValue[(Increment*6)+1][0] > 0 )
          {g.drawString( ""+PCInventoryName[(Increment*6)+1][0], 115, 118 + (Increment*18) );
          g.drawString( ""+PCInventoryValue[(Increment*6)+1][0], 197, 118 + (Increment*18) );}
          if( Increment*6+2 < 20 && PCInventoryValue[(Increment*6)+2][0] > 0 )
          {g.drawString( ""+PCInventoryName[(Increment*6)+2][0], 219, 118 + (Increment*18) );
          g.drawString( ""+PCInventoryValue[(Increment*6)+2][0], 301, 118 + (Increment*18) );}
          if( Increment*6+3 < 20 && PCInventoryValue[(Increment*6)+3][0] > 0 )
          {g.drawString( ""+PCInventoryName[(Increment*6)+3][0], 323, 118 + (Increment*18) );
          g.drawString( ""+PCInventoryValue[(Increment*6)+3][0], 405, 118 + (Increment*18) );}
          if( Increment*6+4 < 20 && PCInventoryValue[(Increment*6)+4][0] > 0 )
          {g.drawString( ""+PCInventoryName[(Increment*6)+4][0], 427, 118 + (Increment*18) );
          g.drawString( ""+PCInventoryValue[(Increment*6)+4][0], 509, 118 + (Increment*18) );}
          if( Increment*6+5 < 20 && PCInventoryValue[(Increment*6)+5][0] > 0 )
          {g.drawString( ""+PCInventoryName[(Increment*6)+5][0], 531, 118 + (Increment*18) );
          g.drawString( ""+PCInventoryValue[(Increment*6)+5][0], 613, 118 + (Increment*18) );}
          Increment++;
        }
        //Draw the list cursor
        if( MenuActive[2] == true )
        {
          // Six columns: the base falls 3 per column and y grows 3 per slot, so each row of six
          // shares one y, 18 pixels below the row before.
          if( MenuSelect[3]%6 == 0 ){g.drawRect( 9, 107+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 1 ){g.drawRect( 113, 104+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 2 ){g.drawRect( 217, 101+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 3 ){g.drawRect( 321, 98+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 4 ){g.drawRect( 425, 95+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 5 ){g.drawRect( 529, 92+(MenuSelect[3]*3), 100, 14 );}
        }
        // Use asks for a member with the party overlay, like the ability screen.
        if( MenuActive[3] == true && MenuSelect[2] == 0 )
        {
          g.drawImage( MenuGUI[5], 203, 150, 234, 181, this );
          g.drawRect( 205, 152 + (MenuSelect[4]*44), 229, 44 );
          Increment = 0;
          while( Increment <= 3 )
          {
            if(  PlayerCount > Increment )
            {
              g.drawString( "Character's Name - "+NameSpace[Increment]           , 213, 163 + (Increment*44) );
              g.drawString( "Current Level - "+BStats[Increment][0]                   , 213, 178 + (Increment*44) );
              g.drawString( "Health - " + BStats[Increment][3] + "/" + BStats[Increment][4]    , 213, 193 + (Increment*44) );
              g.drawString( "Mana - " + BStats[Increment][5] + "/" + BStats[Increment][6]      , 334, 193 + (Increment*44) );
            }
            Increment++;
          }
        }
        // Move draws a second grid cursor for the destination slot, using the same six-column
        // formula on MenuSelect[4].
        if( MenuActive[3] == true && MenuSelect[2] == 1 )
        {
          if( MenuSelect[4]%6 == 0 ){g.drawRect( 9, 107+(MenuSelect[4]*3), 100, 14 );}
          if( MenuSelect[4]%6 == 1 ){g.drawRect( 113, 104+(MenuSelect[4]*3), 100, 14 );}
          if( MenuSelect[4]%6 == 2 ){g.drawRect( 217, 101+(MenuSelect[4]*3), 100, 14 );}
          if( MenuSelect[4]%6 == 3 ){g.drawRect( 321, 98+(MenuSelect[4]*3), 100, 14 );}
          if( MenuSelect[4]%6 == 4 ){g.drawRect( 425, 95+(MenuSelect[4]*3), 100, 14 );}
          if( MenuSelect[4]%6 == 5 ){g.drawRect( 529, 92+(MenuSelect[4]*3), 100, 14 );}
        }
        }//End of Inventory Window
      }
    }//End of Menu functions
    // Battle frame: Battle_System runs first and may end the battle or start a popup and an
    // animation; the rest advances the turn gauges and queues, then draws.
    if( Gameplay_Module[3] == true )
    {
      // A battle that ended in that call still draws this frame, and Music has already switched
      // the theme.
      Battle_System( );
		if( Pause[0] == false && Pause[1] == false )
		{
		//Stores attack effect numbers
		if( BS_Action == true )
		{
		// A new action pushes the popup list down one place, dropping the oldest of eight, and
		// puts the new number into slot 0 with its frame offset at 1.
		BS_Action = false;
		Increment = 6;
		while( Increment >= 0 )
		{
			DisplayEffect[0][Increment+1] = DisplayEffect[0][Increment]; // Effect Number
			DisplayEffect[1][Increment+1] = DisplayEffect[1][Increment]; // Display Alpha
			DisplayEffect[2][Increment+1] = DisplayEffect[2][Increment]; // Target Display Effect
			MissEffect[Increment+1] = MissEffect[Increment]; //Display miss effect
			Increment--;
		}
		DisplayEffect[0][0] = Effect;
		DisplayEffect[1][0] = 1;
		// TargetSelect[0][2] says whose action it was: 0 means a PC, whose target is its cursor,
		// and 1 an enemy, whose target is the PC it picked. Either way the target is a row from 0
		// to 7.
		if( TargetSelect[0][2] == 0 ){DisplayEffect[2][0] = TargetSelect[CombatantNumber[0][0]][0];}
		if( TargetSelect[0][2] == 1 ){DisplayEffect[2][0] = TargetSelect[CombatantNumber[1][0]][1];}
		// The hit result of the last roll decides between the number and "Miss".
		if( HitChance > 0 ){MissEffect[0] = false;}
		if( HitChance <= 0 ){MissEffect[0] = true;}
		}
		Increment = 0;
		while( Increment < PlayerCount )
		{
			if( BStats[Increment][18] < 50000 && BStats[Increment][4] > 0 )
			{
				// Gauge fill per frame is the turn speed times 4 / PlayerCount in integer
				// division: 4 for one PC, 2 for two, 1 for three or four. At speed 183 with one PC
				// a turn comes about every 50000 / 732, or 69, frames.
				BStats[Increment][18] = BStats[Increment][18] + (BStats[Increment][19]*(4/PlayerCount));
				if( BStats[Increment][18] > 50000 ){BStats[Increment][18] = 50000;}
			}
			// Drops a queue place that has gone stale: its combatant is down, or the number and
			// the presence flag disagree.
			if( ( ( BStats[CombatantNumber[0][Increment]][4] <= 0) && (CombatantNumber[0][Increment] != 4 || CombatantPresent[0][Increment] == true) ) || (CombatantNumber[0][Increment] == 4 && CombatantPresent[0][Increment] == true) || (CombatantNumber[0][Increment] != 4 && CombatantPresent[0][Increment] == false) ){CombatantNumber[0][Increment] = 4;CombatantPresent[0][Increment] = false;}
			// A PC with a full gauge who isn't queued yet joins at the first empty place. The
			// tests run from the last place to the first and each needs all earlier places filled,
			// so filling one place can't satisfy a later test.
			if( BStats[Increment][18] == 50000 && BStats[Increment][4] > 0 && (CombatantNumber[0][0] != Increment && CombatantNumber[0][1] != Increment && CombatantNumber[0][2] != Increment && CombatantNumber[0][3] != Increment) )
			{
				if( CombatantPresent[0][0] == true && CombatantPresent[0][1] == true && CombatantPresent[0][2] == true && CombatantPresent[0][3] == false ){CombatantNumber[0][3] = Increment;CombatantPresent[0][3] = true;}
				if( CombatantPresent[0][0] == true && CombatantPresent[0][1] == true && CombatantPresent[0][2] == false ){CombatantNumber[0][2] = Increment;CombatantPresent[0][2] = true;}
				if( CombatantPresent[0][0] == true && CombatantPresent[0][1] == false ){CombatantNumber[0][1] = Increment;CombatantPresent[0][1] = true;}
				if( CombatantPresent[0][0] == false ){CombatantNumber[0][0] = Increment;CombatantPresent[0][0] = true;}
			}
			Increment++;
		}
		// Compaction moves queued PCs forward into empty places, so the next to act sits at place
		// 0.
		if( CombatantPresent[0][0] == false )
		{
			if( CombatantPresent[0][1] == false && CombatantPresent[0][2] == false && CombatantPresent[0][3] == true ){CombatantNumber[0][0] = CombatantNumber[0][3];CombatantPresent[0][0] = CombatantPresent[0][3];CombatantNumber[0][3] = 4;CombatantPresent[0][3] = false;}
			if( CombatantPresent[0][1] == false && CombatantPresent[0][2] == true ){CombatantNumber[0][0] = CombatantNumber[0][2];CombatantPresent[0][0] = CombatantPresent[0][2];CombatantNumber[0][2] = 4;CombatantPresent[0][2] = false;}
			if( CombatantPresent[0][1] == true ){CombatantNumber[0][0] = CombatantNumber[0][1];CombatantPresent[0][0] = CombatantPresent[0][1];CombatantNumber[0][1] = 4;CombatantPresent[0][1] = false;}
		}
		if( CombatantPresent[0][1] == false )
		{
			if( CombatantPresent[0][2] == false && CombatantPresent[0][3] == true ){CombatantNumber[0][1] = CombatantNumber[0][3];CombatantPresent[0][1] = CombatantPresent[0][3];CombatantNumber[0][3] = 4;CombatantPresent[0][3] = false;}
			if( CombatantPresent[0][2] == true ){CombatantNumber[0][1] = CombatantNumber[0][2];CombatantPresent[0][1] = CombatantPresent[0][2];CombatantNumber[0][2] = 4;CombatantPresent[0][2] = false;}
		}
		// A last check closes a gap at place 2 left by the moves above.
		if( CombatantPresent[0][2] == false && CombatantPresent[0][3] == true ){CombatantNumber[0][2] = CombatantNumber[0][3];CombatantPresent[0][2] = CombatantPresent[0][3];CombatantNumber[0][3] = 4;CombatantPresent[0][3] = false;}
		//Enemy turn gauges
		Increment = 0; //Increments the amount of enemies getting new turns
		// Enemies use the same gauge, queue and compaction rules, with CombatantNumber[1] and rows
		// 4 to 7.
		while( Increment < EnemyCount )
		{
			if( BStats[Increment+4][18] < 50000 && BStats[Increment+4][4] > 0 )
			{
				// Enemies fill by 4 / EnemyCount, so each member of a bigger group gains turns
				// more slowly.
				BStats[Increment+4][18] = BStats[Increment+4][18] + (BStats[Increment+4][19]*(4/EnemyCount));
				if( BStats[Increment+4][18] > 50000 ){BStats[Increment+4][18] = 50000;}
			}
			if( ( ( BStats[CombatantNumber[1][Increment]+4][4] <= 0) && (CombatantNumber[1][Increment] != 4 || CombatantPresent[1][Increment] == true) ) || (CombatantNumber[1][Increment] == 4 && CombatantPresent[1][Increment] == true) || (CombatantNumber[1][Increment] != 4 && CombatantPresent[1][Increment] == false) ){CombatantNumber[1][Increment] = 4;CombatantPresent[1][Increment] = false;}
			if( BStats[Increment+4][18] == 50000 && BStats[Increment+4][4] > 0 && (CombatantNumber[1][0] != Increment && CombatantNumber[1][1] != Increment && CombatantNumber[1][2] != Increment && CombatantNumber[1][3] != Increment) ) //Ensures no repeats of eachother
			{
				if( CombatantPresent[1][0] == true && CombatantPresent[1][1] == true && CombatantPresent[1][2] == true && CombatantPresent[1][3] == false ){CombatantNumber[1][3] = Increment;CombatantPresent[1][3] = true;}
				if( CombatantPresent[1][0] == true && CombatantPresent[1][1] == true && CombatantPresent[1][2] == false ){CombatantNumber[1][2] = Increment;CombatantPresent[1][2] = true;}
				if( CombatantPresent[1][0] == true && CombatantPresent[1][1] == false ){CombatantNumber[1][1] = Increment;CombatantPresent[1][1] = true;}
				if( CombatantPresent[1][0] == false ){CombatantNumber[1][0] = Increment;CombatantPresent[1][0] = true;}
			}
			Increment++;
		}
		//Defrags the Combatant Numbers
		if( CombatantPresent[1][0] == false )
		{
			if( CombatantPresent[1][1] == false && CombatantPresent[1][2] == false && CombatantPresent[1][3] == true ){CombatantNumber[1][0] = CombatantNumber[1][3];CombatantPresent[1][0] = CombatantPresent[1][3];CombatantNumber[1][3] = 4;CombatantPresent[1][3] = false;}
			if( CombatantPresent[1][1] == false && CombatantPresent[1][2] == true ){CombatantNumber[1][0] = CombatantNumber[1][2];CombatantPresent[1][0] = CombatantPresent[1][2];CombatantNumber[1][2] = 4;CombatantPresent[1][2] = false;}
			if( CombatantPresent[1][1] == true ){CombatantNumber[1][0] = CombatantNumber[1][1];CombatantPresent[1][0] = CombatantPresent[1][1];CombatantNumber[1][1] = 4;CombatantPresent[1][1] = false;}
		}
		if( CombatantPresent[1][1] == false )
		{
			if( CombatantPresent[1][2] == false && CombatantPresent[1][3] == true ){CombatantNumber[1][1] = CombatantNumber[1][3];CombatantPresent[1][1] = CombatantPresent[1][3];CombatantNumber[1][3] = 4;CombatantPresent[1][3] = false;}
			if( CombatantPresent[1][2] == true ){CombatantNumber[1][1] = CombatantNumber[1][2];CombatantPresent[1][1] = CombatantPresent[1][2];CombatantNumber[1][2] = 4;CombatantPresent[1][2] = false;}
		}
		if( CombatantPresent[1][2] == false && CombatantPresent[1][3] == true ){CombatantNumber[1][2] = CombatantNumber[1][3];CombatantPresent[1][2] = CombatantPresent[1][3];CombatantNumber[1][3] = 4;CombatantPresent[1][3] = false;}
		}
	  // Enemies are drawn fourth, second, third and first, so the lower sprites (y 342) cover the
	  // higher ones (y 246). Each one stands on its anchor with its bottom centre, at twice its
	  // size.
	  g.drawImage( Battle_Background, 0, 0, 640, 480, this );
    //Chooses the enemy drawing procedure
	  if( EnemyCount == 4 && BStats[7][4] > 0 )
    {
      // Defeated enemies aren't drawn, but their last sprite sizes stay in BSpriteW and BSpriteH.
      BSpriteW[7] = Enemy_Graphics[3].getWidth(this);
      BSpriteH[7] = Enemy_Graphics[3].getHeight(this);
      g.drawImage( Enemy_Graphics[3], Coordinates[11][0]-BSpriteW[7], Coordinates[11][1]-(BSpriteH[7]*2), BSpriteW[7]*2, BSpriteH[7]*2, this ); //Draws fourth enemy
    }
	  if( EnemyCount >= 2 && BStats[5][4] > 0 )
    {
      BSpriteW[5] = Enemy_Graphics[1].getWidth(this);
      BSpriteH[5] = Enemy_Graphics[1].getHeight(this);
      g.drawImage( Enemy_Graphics[1], Coordinates[9][0]-BSpriteW[5], Coordinates[9][1]-(BSpriteH[5]*2), BSpriteW[5]*2, BSpriteH[5]*2, this ); //Draws second enemy
    }
	  if( EnemyCount >= 3 && BStats[6][4] > 0 )
    {
      BSpriteW[6] = Enemy_Graphics[2].getWidth(this);
      BSpriteH[6] = Enemy_Graphics[2].getHeight(this);
      g.drawImage( Enemy_Graphics[2], Coordinates[10][0]-BSpriteW[6], Coordinates[10][1]-(BSpriteH[6]*2), BSpriteW[6]*2, BSpriteH[6]*2, this ); //Draws third enemy
    }
	  if( EnemyCount >= 1 && BStats[4][4] > 0 )
    {
      BSpriteW[4] = Enemy_Graphics[0].getWidth(this);
      BSpriteH[4] = Enemy_Graphics[0].getHeight(this);
      g.drawImage( Enemy_Graphics[0], Coordinates[8][0]-BSpriteW[4], Coordinates[8][1]-(BSpriteH[4]*2), BSpriteW[4]*2, BSpriteH[4]*2, this ); //Draws first enemy
    }
	  Increment = 0;
    while( Increment <= 3 )
    {
      if(  PlayerCount > Increment )
      {
        // PC sprites are centred on their anchors at twice their size.
        BSpriteW[Increment] = PCSprite[Increment].getWidth(this);
        BSpriteH[Increment] = PCSprite[Increment].getHeight(this);
        g.drawImage( PCSprite[Increment], Coordinates[Increment+4][0]-BSpriteW[Increment], Coordinates[Increment+4][1]-BSpriteH[Increment], BSpriteW[Increment]*2, BSpriteH[Increment]*2, this ); //Draws PC sprite
      }
      Increment++;
    }
    g.setColor( Color.red );
	// While paused, only drawing continues; gauges and turns hold still.
	if( Pause[0] == true ){g.drawString( "Paused [][]", 0, 10 );} //Display pause message if the game is paused
	g.drawImage( BattleGUI[2], 320, 353, 320, 126, this );
	Increment = 0;
    while( Increment <= 3 )
    {
		// Turn gauge bars: a full gauge of 50000 divided by 515 gives 97 pixels.
		g.fillRect( 538, 364 + (Increment*30), 1*(BStats[Increment][18]/515), 7 );
		Increment++;
    }
    g.setColor( Color.white );
    Increment = 0; //Currently shows health and mana stats of characters only
    while( Increment < PlayerCount )
    {
		g.drawString( ""+NameSpace[Increment]         , 324, 380 + (Increment*30) );
		g.drawString( ""+BStats[Increment][4]           , 463, 380 + (Increment*30) );
		g.drawString( ""+BStats[Increment][6]           , 500, 380 + (Increment*30) );
		Increment++;
    }
	// The action panel shows while some PC's gauge is full and the queue has a PC at its front.
	if( (BStats[0][18] == 50000 || BStats[1][18] == 50000 || BStats[2][18] == 50000 || BStats[3][18] == 50000) && CombatantNumber[0][0] != 4 )
	{
		g.drawImage( BattleGUI[0], 0, 354, 106, 126, this );
		Increment = 0;
		while( Increment <= 4 )
		{
			// Action names scroll by 30 pixels per step of ActionSelect[2], and entries above the
			// scroll are skipped.
			if( ActionSelect[CombatantNumber[0][0]][2] <= Increment ){ g.drawString( ""+PCActionName[CombatantNumber[0][0]][Increment][0]     , 8, 380 - ((ActionSelect[CombatantNumber[0][0]][2] * 30) - (Increment*30))       );}
			Increment++;
		}
		// With no sub-list open, the banner describes the highlighted action; with one open, it
		// describes the highlighted entry.
		if( SubMenuActive == false ){g.drawImage( BattleGUI[3], 106, 0, 428, 37, this ); g.drawString( ""+PCActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]][1] , 275, 22 );}
		if( SubMenuActive == true )
		{
			g.drawImage( BattleGUI[1], 107, 354, 212, 126, this );
			// Even slots are in the left column at x 110 and odd ones in the right column at x
			// 214; the row comes from SubActionSelect[..][1] at 17 pixels per row.
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 0 ){ g.drawRect( 110, 378 + (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] * 17), 100, 14 ); }
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 1 ){ g.drawRect( 214, 378 + (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] * 17), 100, 14 ); }
			if( ActionSelect[CombatantNumber[0][0]][0] <= 2 )
			{
				Increment = 0; 
				while( Increment <= 9 )
				{
					// Sub-actions are laid out two per row, so row i holds slots 2i and 2i + 1,
					// and rows above the scroll are skipped.
					if( (Increment*2 < 20) && SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] <= Increment && PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][Increment*2] )
					{
						g.drawString( ""+PCSubActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][Increment*2][0], 112, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) ); //Left Column (SelectVariable[PC][PCAction][INDEX_2] * Pitch) - (Increment*CharacterWidth)
						g.drawString( ""+PCSubActionValue[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][Increment*2][0], 194, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) ); //(Increment*column 1 offset)
					}
					Increment++;
				}
				Increment = 0; 
				while( Increment <= 9 )
				{
					if( (Increment*2)+1 < 20 && SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] <= Increment && PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][(Increment*2)+1] )
					{
						g.drawString( ""+PCSubActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][(Increment*2)+1][0], 216, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) );
						g.drawString( ""+PCSubActionValue[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][(Increment*2)+1][0], 298, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) );
					}
					Increment++;
				}
				if( PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]] ){ g.drawImage( BattleGUI[3], 106, 0, 428, 37, this ); g.drawString( ""+PCSubActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]][1], 275, 22 );}
			}
			if( ActionSelect[CombatantNumber[0][0]][0] == 3 )
			{
				Increment = 0; 
				while( Increment <= 9 )
				{
					// Item lists show only slots with a count above 0, with the same two-column
					// layout.
					if( (Increment*2 < 20) && SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] <= Increment && PCInventoryValue[Increment*2][0] > 0)
					{
						g.drawString( ""+PCInventoryName[Increment*2][0], 112, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) ); //Left Column (SelectVariable[PC][PCAction][INDEX_2] * Pitch) - (Increment*CharacterWidth)
						g.drawString( ""+PCInventoryValue[Increment*2][0], 194, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) ); //(Increment*column 1 offset)
					}
					if( (Increment*2)+1 < 20 && SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] <= Increment && PCInventoryValue[(Increment*2)+1][0] > 0)
					{
						g.drawString( ""+PCInventoryName[(Increment*2)+1][0], 216, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) );
						g.drawString( ""+PCInventoryValue[(Increment*2)+1][0], 298, 390 - ((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] * 17) - (Increment*17)) );
					}
					Increment++;
				}
				if( PCInventoryValue[SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]][0] > 0 ){ g.drawImage( BattleGUI[3], 106, 0, 428, 37, this ); g.drawString( ""+PCInventoryName[SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]][1], 275, 22 );}
			}
		}
		// Highlights the acting PC's line in the stats panel and the highlighted row of the action
		// list.
		g.drawRect( 323, 368 + (CombatantNumber[0][0]*30), 135, 14 );
		g.drawRect( 5, 368 + (ActionSelect[CombatantNumber[0][0]][1]*30), 95, 14 );
		int CursorW = BattleGUI[4].getWidth(this);
		int CursorH = BattleGUI[4].getHeight(this);
		// ActionSelect[2] above 0 means the list has scrolled, so the up arrow shows; at scroll 0
		// the down arrow shows.
		if( ActionSelect[CombatantNumber[0][0]][2] != 0 )
		{g.drawImage( BattleGUI[5], 44, 363, CursorW, CursorH, this );}
		if( ActionSelect[CombatantNumber[0][0]][2] == 0 )
		{g.drawImage( BattleGUI[4], 44, 468, CursorW, CursorH, this );}
		if( SubMenuActive == true )
		{
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] > 0 )
			{g.drawImage( BattleGUI[5], 204, 363, CursorW, CursorH, this );}
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] < 4 )
			{g.drawImage( BattleGUI[4], 204, 468, CursorW, CursorH, this );}
		}
		// The target cursor sits above the chosen combatant, using its stored height and position,
		// and the banner names the target counting from 1. Target rows 0 to 7 map to Coordinates
		// rows 4 to 11.
		if( BStats[TargetSelect[CombatantNumber[0][0]][0]][4] > 0 && TargetSelectActive == true ){ g.drawImage( BattleGUI[4], Coordinates[TargetSelect[CombatantNumber[0][0]][0] + 4][0] - CursorW, Coordinates[TargetSelect[CombatantNumber[0][0]][0] + 4][1] - (BSpriteH[TargetSelect[CombatantNumber[0][0]][0]] * 2) - 9, CursorW * 2, CursorH * 2, this ); g.drawImage( BattleGUI[3], 106, 0, 428, 37, this ); g.drawString( "Target " + (TargetSelect[CombatantNumber[0][0]][0] + 1) + " - " + NameSpace[TargetSelect[CombatantNumber[0][0]][0]], 265, 22 ); }
	}
	// Animation: the first frame resets the counters and puts the acting or targeted PC back into
	// its normal stance and status, so the action frames line up. The end step below replays the
	// low-health or death pose if HP still calls for it.
	if( BS_Animation == true && Pause[0] == false && Gameplay_Module[3] == true )
	{ //Animates the PC doing whatever action
	  if( Pause[1] == false )
	  {
		  // Pause[1] now blocks Battle_System's turns until the animation's last case clears it.
		  Pause[1] = true;
		  PCAnimation[1] = 0;
		  PCAnimation[2] = 0;
		  PCAnimation[3] = 0;
		  // Only the PC types use PCAnimated; Damage uses PCTargetAnimated.
		  if( (PC_Animation_Type == "Attack" || PC_Animation_Type == "Magic" || PC_Animation_Type == "Skill" || PC_Animation_Type == "Item" || PC_Animation_Type == "Flee") && (PCAnimated >= 0 && PCAnimated <= 3) )
		  {
			  if( PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == false ){Coordinates[PCAnimated + 4][0] += 4;PCStatus[PCAnimated][0] = false;}
			  if( PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == true ){Coordinates[PCAnimated + 4][0] += 36;PCStatus[PCAnimated][0] = false;PCStatus[PCAnimated][1] = false;}
		  }
		  if( (PC_Animation_Type == "Damage") && (PCTargetAnimated >= 0 && PCTargetAnimated <= 3) )
		  {
			  if( PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false ){Coordinates[PCTargetAnimated + 4][0] += 4;PCStatus[PCTargetAnimated][0] = false;}
			  if( PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == true ){Coordinates[PCTargetAnimated + 4][0] += 36;PCStatus[PCTargetAnimated][0] = false;PCStatus[PCTargetAnimated][1] = false;}
		  }
	  }
	  // Each type plays its frames by PCAnimation[1]; its last case clears Pause[1], which marks
	  // the animation as done for the end step below.
	  PCAnimation[1]++;
	  PCAnimation[2]++;
	  PCAnimation[3]++;
	  if( PC_Animation_Type == "Attack" )
	  {
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCAnimated] = PCGraphics[0][20]; break;
		    case 2: PCSprite[PCAnimated] = PCGraphics[0][21]; break;
		    case 3: PCSprite[PCAnimated] = PCGraphics[0][22]; break;
		    // The attacker steps 4 pixels forward on frame 4 and back on frame 5.
		    case 4: PCSprite[PCAnimated] = PCGraphics[0][23]; Coordinates[PCAnimated+4][0]-=4;break;
		    case 5: PCSprite[PCAnimated] = PCGraphics[0][22]; Coordinates[PCAnimated+4][0]+=4; break;
		    case 6: PCSprite[PCAnimated] = PCGraphics[0][21]; break;
		    case 7: PCSprite[PCAnimated] = PCGraphics[0][20]; break;
		    case 8: PCSprite[PCAnimated] = PCGraphics[0][10]; break;
		    case 9: PCSprite[PCAnimated] = PCGraphics[0][24]; break;
		    case 10: PCSprite[PCAnimated] = PCGraphics[0][25]; break;
		    case 11: PCSprite[PCAnimated] = PCGraphics[0][26]; break;
		    case 12: PCSprite[PCAnimated] = PCGraphics[0][27]; break;
		    case 13: PCSprite[PCAnimated] = PCGraphics[0][26]; break;
		    case 14: PCSprite[PCAnimated] = PCGraphics[0][25]; break;
		    case 15: PCSprite[PCAnimated] = PCGraphics[0][24]; break;
		    case 16: Pause[1] = false; break; // This is needed for code near the end that stemmers the animation, so that still frames arent required
		  }
	  }
	  // Magic plays a wind-up, repeats the five frames 38 to 42 five times, winds down and ends on
	  // frame 51.
	  if( PC_Animation_Type == "Magic" )
	  {
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCAnimated] = PCGraphics[0][28]; break;
		    case 2: PCSprite[PCAnimated] = PCGraphics[0][29]; break;
		    case 3: PCSprite[PCAnimated] = PCGraphics[0][30]; break;
		    case 4: PCSprite[PCAnimated] = PCGraphics[0][31]; break;
		    case 5: PCSprite[PCAnimated] = PCGraphics[0][32]; break;
		    case 6: PCSprite[PCAnimated] = PCGraphics[0][33]; break;
		    case 7: PCSprite[PCAnimated] = PCGraphics[0][34]; break;
		    case 8: PCSprite[PCAnimated] = PCGraphics[0][35]; break;
		    case 9: PCSprite[PCAnimated] = PCGraphics[0][36]; break;
		    case 10: PCSprite[PCAnimated] = PCGraphics[0][37]; break;
		    case 11: PCSprite[PCAnimated] = PCGraphics[0][38]; break;
		    case 12: PCSprite[PCAnimated] = PCGraphics[0][39]; break;
		    case 13: PCSprite[PCAnimated] = PCGraphics[0][40]; break;
		    case 14: PCSprite[PCAnimated] = PCGraphics[0][41]; break;
		    case 15: PCSprite[PCAnimated] = PCGraphics[0][42]; break;
		    case 16: PCSprite[PCAnimated] = PCGraphics[0][38]; break;
		    case 17: PCSprite[PCAnimated] = PCGraphics[0][39]; break;
		    case 18: PCSprite[PCAnimated] = PCGraphics[0][40]; break;
		    case 19: PCSprite[PCAnimated] = PCGraphics[0][41]; break;
		    case 20: PCSprite[PCAnimated] = PCGraphics[0][42]; break;
		    case 21: PCSprite[PCAnimated] = PCGraphics[0][38]; break;
		    case 22: PCSprite[PCAnimated] = PCGraphics[0][39]; break;
		    case 23: PCSprite[PCAnimated] = PCGraphics[0][40]; break;
		    case 24: PCSprite[PCAnimated] = PCGraphics[0][41]; break;
		    case 25: PCSprite[PCAnimated] = PCGraphics[0][42]; break;
		    case 26: PCSprite[PCAnimated] = PCGraphics[0][38]; break;
		    case 27: PCSprite[PCAnimated] = PCGraphics[0][39]; break;
		    case 28: PCSprite[PCAnimated] = PCGraphics[0][40]; break;
		    case 29: PCSprite[PCAnimated] = PCGraphics[0][41]; break;
		    case 30: PCSprite[PCAnimated] = PCGraphics[0][42]; break;
		    case 31: PCSprite[PCAnimated] = PCGraphics[0][38]; break;
		    case 32: PCSprite[PCAnimated] = PCGraphics[0][39]; break;
		    case 33: PCSprite[PCAnimated] = PCGraphics[0][40]; break;
		    case 34: PCSprite[PCAnimated] = PCGraphics[0][41]; break;
		    case 35: PCSprite[PCAnimated] = PCGraphics[0][42]; break;
		    case 36: PCSprite[PCAnimated] = PCGraphics[0][38]; break;
		    case 37: PCSprite[PCAnimated] = PCGraphics[0][39]; break;
		    case 38: PCSprite[PCAnimated] = PCGraphics[0][40]; break;
		    case 39: PCSprite[PCAnimated] = PCGraphics[0][41]; break;
		    case 40: PCSprite[PCAnimated] = PCGraphics[0][42]; break;
		    case 41: PCSprite[PCAnimated] = PCGraphics[0][37]; break;
		    case 42: PCSprite[PCAnimated] = PCGraphics[0][36]; break;
		    case 43: PCSprite[PCAnimated] = PCGraphics[0][35]; break;
		    case 44: PCSprite[PCAnimated] = PCGraphics[0][34]; break;
		    case 45: PCSprite[PCAnimated] = PCGraphics[0][33]; break;
		    case 46: PCSprite[PCAnimated] = PCGraphics[0][43]; break;
		    case 47: PCSprite[PCAnimated] = PCGraphics[0][44]; break;
		    case 48: PCSprite[PCAnimated] = PCGraphics[0][45]; break;
		    case 49: PCSprite[PCAnimated] = PCGraphics[0][46]; break;
		    case 50: PCSprite[PCAnimated] = PCGraphics[0][47]; break;
		    case 51: Pause[1] = false; break;
		  }
	  }
	  // Skill and Item use one sequence when aimed at a PC (rows 0 to 3) and another when aimed at
	  // an enemy (rows 4 to 7).
	  if( PC_Animation_Type == "Skill" || PC_Animation_Type == "Item" )
	  {
		  if( (TargetSelect[PCAnimated][0] >= 0 && TargetSelect[PCAnimated][0] <= 3) )
		  {
			  switch( PCAnimation[1] )
			  {
			    case 1: PCSprite[PCAnimated] = PCGraphics[0][28]; break;
			    case 2: PCSprite[PCAnimated] = PCGraphics[0][29]; break;
			    case 3: PCSprite[PCAnimated] = PCGraphics[0][30]; break;
			    case 4: PCSprite[PCAnimated] = PCGraphics[0][31]; break;
			    case 5: PCSprite[PCAnimated] = PCGraphics[0][32]; break;
			    case 6: PCSprite[PCAnimated] = PCGraphics[0][33]; break;
			    case 7: PCSprite[PCAnimated] = PCGraphics[0][34]; break;
			    case 8: PCSprite[PCAnimated] = PCGraphics[0][35]; break;
			    case 9: PCSprite[PCAnimated] = PCGraphics[0][36]; break;
			    case 10: PCSprite[PCAnimated] = PCGraphics[0][37]; break;
			    case 11: PCSprite[PCAnimated] = PCGraphics[0][36]; break;
			    case 12: PCSprite[PCAnimated] = PCGraphics[0][35]; break;
			    case 13: PCSprite[PCAnimated] = PCGraphics[0][34]; break;
			    case 14: PCSprite[PCAnimated] = PCGraphics[0][33]; break;
			    case 15: PCSprite[PCAnimated] = PCGraphics[0][56]; break;
			    case 16: PCSprite[PCAnimated] = PCGraphics[0][57]; break;
			    case 17: PCSprite[PCAnimated] = PCGraphics[0][58]; break;
			    case 18: PCSprite[PCAnimated] = PCGraphics[0][29]; break;
			    case 19: PCSprite[PCAnimated] = PCGraphics[0][28]; break;
			    case 20: PCSprite[PCAnimated] = PCGraphics[0][48]; break;
			    case 21: PCSprite[PCAnimated] = PCGraphics[0][49]; break;
			    case 22: PCSprite[PCAnimated] = PCGraphics[0][50]; break;
			    case 23: PCSprite[PCAnimated] = PCGraphics[0][51]; break;
			    case 24: PCSprite[PCAnimated] = PCGraphics[0][52]; break;
			    case 25: PCSprite[PCAnimated] = PCGraphics[0][51]; break;
			    case 26: PCSprite[PCAnimated] = PCGraphics[0][50]; break;
			    case 27: PCSprite[PCAnimated] = PCGraphics[0][49]; break;
			    case 28: PCSprite[PCAnimated] = PCGraphics[0][48]; break;
			    case 29: Pause[1] = false; break;
			  }
		  }
		  if( (TargetSelect[PCAnimated][0] >= 4 && TargetSelect[PCAnimated][0] <= 7) )
		  {
			  switch( PCAnimation[1] )
			  {
			    case 1: PCSprite[PCAnimated] = PCGraphics[0][28]; break;
			    case 2: PCSprite[PCAnimated] = PCGraphics[0][29]; break;
			    case 3: PCSprite[PCAnimated] = PCGraphics[0][30]; break;
			    case 4: PCSprite[PCAnimated] = PCGraphics[0][31]; break;
			    case 5: PCSprite[PCAnimated] = PCGraphics[0][32]; break;
			    case 6: PCSprite[PCAnimated] = PCGraphics[0][33]; break;
			    case 7: PCSprite[PCAnimated] = PCGraphics[0][34]; break;
			    case 8: PCSprite[PCAnimated] = PCGraphics[0][35]; break;
			    case 9: PCSprite[PCAnimated] = PCGraphics[0][36]; break;
			    case 10: PCSprite[PCAnimated] = PCGraphics[0][37]; break;
			    case 11: PCSprite[PCAnimated] = PCGraphics[0][36]; break;
			    case 12: PCSprite[PCAnimated] = PCGraphics[0][35]; break;
			    case 13: PCSprite[PCAnimated] = PCGraphics[0][34]; break;
			    case 14: PCSprite[PCAnimated] = PCGraphics[0][33]; break;
			    case 15: PCSprite[PCAnimated] = PCGraphics[0][56]; break;
			    case 16: PCSprite[PCAnimated] = PCGraphics[0][57]; break;
			    case 17: PCSprite[PCAnimated] = PCGraphics[0][58]; break;
			    case 18: PCSprite[PCAnimated] = PCGraphics[0][29]; break;
			    case 19: PCSprite[PCAnimated] = PCGraphics[0][28]; break;
			    case 20: PCSprite[PCAnimated] = PCGraphics[0][53]; break;
			    case 21: PCSprite[PCAnimated] = PCGraphics[0][54]; break;
			    case 22: PCSprite[PCAnimated] = PCGraphics[0][55]; break;
			    case 23: PCSprite[PCAnimated] = PCGraphics[0][54]; break;
			    case 24: PCSprite[PCAnimated] = PCGraphics[0][53]; break;
			    case 25: Pause[1] = false; break;
			  }
		  }
	  }
	  // Flee reuses the east walking frames for three walk cycles.
	  if( PC_Animation_Type ==  "Flee" )
	  {
	      switch( PCAnimation[1] )
	      { 
	        case 1: PCSprite[PCAnimated] = PCGraphics[0][16]; break;
	        case 2: PCSprite[PCAnimated] = PCGraphics[0][17]; break;
	        case 3: PCSprite[PCAnimated] = PCGraphics[0][16]; break;
	        case 4: PCSprite[PCAnimated] = PCGraphics[0][15]; break;
	        case 5: PCSprite[PCAnimated] = PCGraphics[0][18]; break;
	        case 6: PCSprite[PCAnimated] = PCGraphics[0][19]; break;
	        case 7: PCSprite[PCAnimated] = PCGraphics[0][18]; break;
	        case 8: PCSprite[PCAnimated] = PCGraphics[0][15]; break;
	        case 9: PCSprite[PCAnimated] = PCGraphics[0][16]; break;
	        case 10: PCSprite[PCAnimated] = PCGraphics[0][17]; break;
	        case 11: PCSprite[PCAnimated] = PCGraphics[0][16]; break;
	        case 12: PCSprite[PCAnimated] = PCGraphics[0][15]; break;
	        case 13: PCSprite[PCAnimated] = PCGraphics[0][18]; break;
	        case 14: PCSprite[PCAnimated] = PCGraphics[0][19]; break;
	        case 15: PCSprite[PCAnimated] = PCGraphics[0][18]; break;
	        case 16: PCSprite[PCAnimated] = PCGraphics[0][15]; break;
	        case 17: PCSprite[PCAnimated] = PCGraphics[0][16]; break;
	        case 18: PCSprite[PCAnimated] = PCGraphics[0][17]; break;
	        case 19: PCSprite[PCAnimated] = PCGraphics[0][16]; break;
	        case 20: PCSprite[PCAnimated] = PCGraphics[0][15]; break;
	        case 21: PCSprite[PCAnimated] = PCGraphics[0][18]; break;
	        case 22: PCSprite[PCAnimated] = PCGraphics[0][19]; break;
	        case 23: PCSprite[PCAnimated] = PCGraphics[0][18]; break;
	        case 24: PCSprite[PCAnimated] = PCGraphics[0][15]; break;
	        case 25: Pause[1] = false; break;
	      }
	    }
	  // Damage plays on the targeted PC, not the actor.
	  if( PC_Animation_Type == "Damage" )
	  {
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCTargetAnimated] = PCGraphics[0][28]; break;
		    case 2: PCSprite[PCTargetAnimated] = PCGraphics[0][29]; break;
		    case 3: PCSprite[PCTargetAnimated] = PCGraphics[0][30]; break;
		    case 4: PCSprite[PCTargetAnimated] = PCGraphics[0][31]; break;
		    case 5: PCSprite[PCTargetAnimated] = PCGraphics[0][32]; break;
		    case 6: PCSprite[PCTargetAnimated] = PCGraphics[0][33]; break;
		    case 7: PCSprite[PCTargetAnimated] = PCGraphics[0][34]; break;
		    case 8: PCSprite[PCTargetAnimated] = PCGraphics[0][35]; break;
		    case 9: PCSprite[PCTargetAnimated] = PCGraphics[0][36]; break;
		    case 10: PCSprite[PCTargetAnimated] = PCGraphics[0][37]; break;
		    case 11: PCSprite[PCTargetAnimated] = PCGraphics[0][36]; break;
		    case 12: PCSprite[PCTargetAnimated] = PCGraphics[0][35]; break;
		    case 13: PCSprite[PCTargetAnimated] = PCGraphics[0][34]; break;
		    case 14: PCSprite[PCTargetAnimated] = PCGraphics[0][33]; break;
		    case 15: PCSprite[PCTargetAnimated] = PCGraphics[0][56]; break;
		    case 16: PCSprite[PCTargetAnimated] = PCGraphics[0][57]; break;
		    case 17: PCSprite[PCTargetAnimated] = PCGraphics[0][58]; break;
		    case 18: PCSprite[PCTargetAnimated] = PCGraphics[0][29]; break;
		    case 19: PCSprite[PCTargetAnimated] = PCGraphics[0][28]; break;
		    case 20: Pause[1] = false; break;
		  }
	  }
	  // Low Health and Death move the sprite left, by 4 in total and by 6 + 14 + 6 + 2 + 2 + 2 =
	  // 32, the same offsets the battle setup uses; their Reverse forms move it back by the same
	  // amounts.
	  if( PC_Animation_Type == "Low Health" )
	  {
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCStoreAnimated] = PCGraphics[0][59]; break;
		    case 2: PCSprite[PCStoreAnimated] = PCGraphics[0][60]; break;
		    case 3: PCSprite[PCStoreAnimated] = PCGraphics[0][61]; break;
		    case 4: PCSprite[PCStoreAnimated] = PCGraphics[0][62]; break;
		    case 5: PCSprite[PCStoreAnimated] = PCGraphics[0][63]; break;
		    case 6: PCSprite[PCStoreAnimated] = PCGraphics[0][64]; break;
		    case 7: PCSprite[PCStoreAnimated] = PCGraphics[0][65]; break;
		    case 8: PCSprite[PCStoreAnimated] = PCGraphics[0][66]; break;
		    case 9: PCSprite[PCStoreAnimated] = PCGraphics[0][67]; Coordinates[PCStoreAnimated+4][0]-=2; break;
		    case 10: PCSprite[PCStoreAnimated] = PCGraphics[0][68]; Coordinates[PCStoreAnimated+4][0]-=2; break;
		    case 11: Pause[1] = false; break;
		  }
	  }
	  if( PC_Animation_Type == "Low Health Reverse" )
	  {
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCStoreAnimated] = PCGraphics[0][68]; Coordinates[PCStoreAnimated+4][0]+=2; break;
		    case 2: PCSprite[PCStoreAnimated] = PCGraphics[0][67]; Coordinates[PCStoreAnimated+4][0]+=2; break;
		    case 3: PCSprite[PCStoreAnimated] = PCGraphics[0][66]; break;
		    case 4: PCSprite[PCStoreAnimated] = PCGraphics[0][65]; break;
		    case 5: PCSprite[PCStoreAnimated] = PCGraphics[0][64]; break;
		    case 6: PCSprite[PCStoreAnimated] = PCGraphics[0][63]; break;
		    case 7: PCSprite[PCStoreAnimated] = PCGraphics[0][62]; break;
		    case 8: PCSprite[PCStoreAnimated] = PCGraphics[0][61]; break;
		    case 9: PCSprite[PCStoreAnimated] = PCGraphics[0][60]; break;
		    case 10: PCSprite[PCStoreAnimated] = PCGraphics[0][59]; break;
		    case 11: Pause[1] = false; break;
	  	}
	  }
	  // Death starts from the low-health stance, so the two moves add up to the 36 pixels the
	  // battle setup uses for a downed PC.
	  if( PC_Animation_Type == "Death" )
	  {
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCStoreAnimated] = PCGraphics[0][69]; Coordinates[PCStoreAnimated+4][0]-=6; break;
		    case 2: PCSprite[PCStoreAnimated] = PCGraphics[0][70]; break;
		    case 3: PCSprite[PCStoreAnimated] = PCGraphics[0][71]; Coordinates[PCStoreAnimated+4][0]-=14; break;
		    case 4: PCSprite[PCStoreAnimated] = PCGraphics[0][72]; Coordinates[PCStoreAnimated+4][0]-=6; break;
		    case 5: PCSprite[PCStoreAnimated] = PCGraphics[0][73]; Coordinates[PCStoreAnimated+4][0]-=2; break;
		    case 6: PCSprite[PCStoreAnimated] = PCGraphics[0][74]; Coordinates[PCStoreAnimated+4][0]-=2; break;
		    case 7: PCSprite[PCStoreAnimated] = PCGraphics[0][75]; Coordinates[PCStoreAnimated+4][0]-=2; break;
		    case 8: Pause[1] = false; break;
		  }
	  }
	  if( PC_Animation_Type == "Death Reverse" )
	  {//Starts at dead, then plays everything before dead...
		  switch( PCAnimation[1] )
		  {
		    case 1: PCSprite[PCStoreAnimated] = PCGraphics[0][75]; Coordinates[PCStoreAnimated+4][0]+=2; break;
		    case 2: PCSprite[PCStoreAnimated] = PCGraphics[0][74]; Coordinates[PCStoreAnimated+4][0]+=2; break;
		    case 3: PCSprite[PCStoreAnimated] = PCGraphics[0][73]; Coordinates[PCStoreAnimated+4][0]+=2; break;
		    case 4: PCSprite[PCStoreAnimated] = PCGraphics[0][72]; Coordinates[PCStoreAnimated+4][0]+=6; break;
		    case 5: PCSprite[PCStoreAnimated] = PCGraphics[0][71]; Coordinates[PCStoreAnimated+4][0]+=14; break;
		    case 6: PCSprite[PCStoreAnimated] = PCGraphics[0][70]; break;
		    case 7: PCSprite[PCStoreAnimated] = PCGraphics[0][69]; Coordinates[PCStoreAnimated+4][0]+=6; break;
		    case 8: Pause[1] = false; break;
		  }
	  }
	  if( PC_Animation_Type == "Target Template" )
	  {
		  switch( PCAnimation[2] )
		  {
		  }
	  }
	  if( PC_Animation_Type == "Fullscreen Template" )
	  {
		  switch( PCAnimation[3] )
		  {
		  }
	  }
	  // When an animation ends, each PC involved gets the still pose for its status. The HP checks
	  // then decide on a follow-up: Death, Low Health, a Reverse for a healed target, or Damage on
	  // the target of an attack, spell or Donation. Reanimate restarts the sequence with the new
	  // type; otherwise the battle turn is over.
	  if( Pause[1] == false )
	  {
		  if( PCAnimated >= 0 && PCAnimated <= 3 )
		  {
			  if( PCStatus[PCAnimated][0] == false && PCStatus[PCAnimated][1] == false ){PCSprite[PCAnimated] = PCGraphics[0][10];}
			  if( PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == false ){PCSprite[PCAnimated] = PCGraphics[0][68];} //Low health
			  if( PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == true ){PCSprite[PCAnimated] = PCGraphics[0][75];} //Dead
		  }
		  if( PCTargetAnimated >= 0 && PCTargetAnimated <= 3 )
		  {
			  if( PCStatus[PCTargetAnimated][0] == false && PCStatus[PCTargetAnimated][1] == false ){PCSprite[PCTargetAnimated] = PCGraphics[0][10];}
			  if( PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false ){PCSprite[PCTargetAnimated] = PCGraphics[0][68];} //Low health
			  if( PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == true ){PCSprite[PCTargetAnimated] = PCGraphics[0][75];} //Dead
		  }
		  if( PCStoreAnimated >= 0 && PCStoreAnimated <= 3 )
		  {
			  if( PCStatus[PCStoreAnimated][0] == false && PCStatus[PCStoreAnimated][1] == false ){PCSprite[PCStoreAnimated] = PCGraphics[0][10];}
			  if( PCStatus[PCStoreAnimated][0] == true && PCStatus[PCStoreAnimated][1] == false ){PCSprite[PCStoreAnimated] = PCGraphics[0][68];} //Low health
			  if( PCStatus[PCStoreAnimated][0] == true && PCStatus[PCStoreAnimated][1] == true ){PCSprite[PCStoreAnimated] = PCGraphics[0][75];} //Dead
		  }
		  // Reanimate is cleared first, so only a follow-up chosen in this step keeps the
		  // animation going.
		  if( Reanimate ==  true ){Reanimate = false;}
		  if( PCAnimated >= 0 && PCAnimated <= 3 )
		  {
			  // The actor is checked first and the target afterwards, so a follow-up for the
			  // target replaces one chosen for the actor.
			  if( BStats[PCAnimated][4] <= 0 && PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == false ){PC_Animation_Type = "Death"; PCStatus[PCAnimated][1] = true;Reanimate = true;}
			  if( BStats[PCAnimated][4] <= (BStats[PCAnimated][3]/4) && PCStatus[PCAnimated][0] == false ){PC_Animation_Type = "Low Health"; PCStatus[PCAnimated][0] = true;Reanimate = true; }
			  if( PC_Animation_Type == "Low Health" || PC_Animation_Type == "Death" ){PCStoreAnimated = PCAnimated;}
		  }
		  if( PCTargetAnimated >= 0 && PCTargetAnimated <= 3 )
		  {
			  if( BStats[PCTargetAnimated][4] <= 0 && PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false ){PC_Animation_Type = "Death"; PCStatus[PCTargetAnimated][1] = true; Reanimate = true;}
			  // The status flags change here, before the follow-up plays, so the next end step
			  // compares HP against the new status.
			  if( BStats[PCTargetAnimated][4] <= (BStats[PCTargetAnimated][3]/4) && PCStatus[PCTargetAnimated][0] == false && PCStatus[PCTargetAnimated][1] == false ){PC_Animation_Type = "Low Health"; PCStatus[PCTargetAnimated][0] = true;Reanimate = true; }
			  if( BStats[PCTargetAnimated][4] > (BStats[PCTargetAnimated][3]/4) && PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false && PCAnimated != PCTargetAnimated ){PC_Animation_Type = "Low Health Reverse"; PCStatus[PCTargetAnimated][0] = false; Reanimate = true; } //revive
			  if( BStats[PCTargetAnimated][4] > 0 && PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == true && PCAnimated != PCTargetAnimated ){PC_Animation_Type = "Death Reverse"; PCStatus[PCTargetAnimated][1] = false; Reanimate = true; }
			  if( PC_Animation_Type == "Low Health" || PC_Animation_Type == "Death" || PC_Animation_Type == "Low Health Reverse" || PC_Animation_Type == "Death Reverse" ){PCStoreAnimated = PCTargetAnimated;}
			  // Damage is chosen only for a PC target (rows 0 to 3) other than the actor, and only
			  // while the type is still the original action, that is, when no status follow-up was
			  // picked above.
			  if( (PC_Animation_Type == "Attack" || (PC_Animation_Type == "Magic" && PCSubActionName[PCAnimated][ActionSelect[PCAnimated][0]-1][SubActionSelect[PCAnimated][ActionSelect[PCAnimated][0] - 1][0]][0] ==  "Destruction") || (PC_Animation_Type == "Skill" && PCSubActionName[PCAnimated][ActionSelect[PCAnimated][0]-1][SubActionSelect[PCAnimated][ActionSelect[PCAnimated][0] - 1][0]][0] ==  "Donation")) && PCAnimated != PCTargetAnimated ){PC_Animation_Type = "Damage"; Reanimate = true; }
		  }
		  if( Reanimate == false ){BS_Animation = false;PC_Animation_Type = null;}//Finishes battle turn system
		  // Restarting the counters and setting Pause[1] makes the next frame play the follow-up
		  // from its first case.
		  if( Reanimate ==  true ){Pause[1] = true;PCAnimation[1] = 0;PCAnimation[2] = 0;PCAnimation[3] = 0;} //Reanimates switch hack
	  }
	} //Ends PC Animation
	// Popups: each live slot (offset 1 to 49) draws its number or "Miss" at its target, and the y
	// grows by 1 per frame. Black boxes 6 pixels wide per digit sit behind the number, one more
	// for each power of ten up to 100000.
	Increment = 0;
	while( Increment <= 7 )
	{
		if( DisplayEffect[1][Increment] >= 1 )
		{
			//Displays aplhanumeric
			if( DisplayEffect[2][Increment] >= 0 && DisplayEffect[2][Increment] <= 3 && MissEffect[Increment] == false ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 5, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 11, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 1000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 17, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 23, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 29, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );}}}}}g.setColor( Color.white );g.drawString( ""+DisplayEffect[0][Increment], Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] );}
			// For enemy targets (rows 4 to 7) the text is raised by the sprite's height, because
			// enemies are anchored at their feet.
			if( DisplayEffect[2][Increment] >= 4 && DisplayEffect[2][Increment] <= 7 && MissEffect[Increment] == false ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 5, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 11, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 1000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 17, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 23, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 29, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );}}}}}g.setColor( Color.white );g.drawString( ""+DisplayEffect[0][Increment], Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] );}
			// "Miss" gets a fixed 20-pixel backing box instead of one box per digit.
			if( DisplayEffect[2][Increment] >= 0 && DisplayEffect[2][Increment] <= 3 && MissEffect[Increment] == true ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 20, 9 );g.setColor( Color.white );g.drawString( "Miss", Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment]);}
			if( DisplayEffect[2][Increment] >= 4 && DisplayEffect[2][Increment] <= 7 && MissEffect[Increment] == true ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 20, 9 );g.setColor( Color.white );g.drawString( "Miss", Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] );}
			// At 50 the slot is hidden again, so each popup lasts 49 frames.
			DisplayEffect[1][Increment]++;
			if( DisplayEffect[1][Increment] == 50 ) // LENGTH OF TIME TEXT TAKES TO DISAPPEAR
			{DisplayEffect[1][Increment] = 0;}
		}
		Increment++;
	}
  }//End of Battle Module
  if( Gameplay_Module[4] == true )
  { 
    // The game-over image is drawn last, over anything else drawn this frame.
    g.drawImage( GameOverGraphics, 0, 0, 640, 480, this );
  }
  // Requesting the next repaint at the end keeps frames coming, while paint's sleep sets the pace.
  repaint( );
  }    //End of FrameBuffer

    /**
     * Applies one level to the PC in LevelUpPC: resets attack and defence to their base, raises
     * level, HP, MP and columns 7 to 16 by random shares of the growth factors, grows the factors,
     * refills HP and MP, carries the XP excess into the next level and reapplies equipment.
     */
    public class LevelUpClass{//Class with methods to level up a party member
        public void LevelUpClassGeneration(){//The level up calculation method for a level up
            // Stats grow from the base without gear, so the equipment percent is not compounded
            // into the base.
            BStats[LevelUpPC][7]=BStatsStore[LevelUpPC][0];
            BStats[LevelUpPC][8]=BStatsStore[LevelUpPC][1];
            //Increases the party member's level by one
            BStats[LevelUpPC][0]++;
            //General health calculation
            D_Stat[0]=Math.random();
            D_Stat[0]=D_Stat[0]*2;
            D_Stat[0]=D_Stat[0]*10000;
            I_Stat[0]=(int)D_Stat[0];
            // HP gain = factor * r / 1000000, with r from 0 to 19999, in integer division. A
            // factor of 84 gives a gain of 0 or 1, since 84 * 19999 = 1679916.
            BStats[LevelUpPC][3]=BStats[LevelUpPC][3]+PCLevelUp[LevelUpPC][0][0]*I_Stat[0]/1000000;
            //Calculation for stat 5
            D_Stat[0]=Math.random();
            D_Stat[0]=D_Stat[0]*2;
            D_Stat[0]=D_Stat[0]*1000;
            I_Stat[0]=(int)D_Stat[0];
            // MP uses r from 0 to 1999 with the same divisor.
            BStats[LevelUpPC][5]=BStats[LevelUpPC][5]+PCLevelUp[LevelUpPC][0][1]*I_Stat[0]/1000000;
            //Calculation for stats 7 to 16
            Increment=2;
            // Columns 7 to 16 use growth factors 2 to 11, with r from 0 to 199.
            while(Increment<=11){
                D_Stat[0]=Math.random();//Selects a random number between 0 and 1
                D_Stat[0]=D_Stat[0]*2;//Doubles it
                D_Stat[0]=D_Stat[0]*100;//Multiplies it by 100
                I_Stat[0]=(int)D_Stat[0];//Truncates it, converting the double value to an integer value
                //Each stat is then increased by the percentage value stored in the level up array
                BStats[LevelUpPC][Increment+5]=BStats[LevelUpPC][Increment+5]+PCLevelUp[LevelUpPC][0][Increment]*I_Stat[0]/1000000;
                Increment++;
            }
            //Adds the bonus row to the level up values
            Increment=0;
            while(Increment<=11){
                // Row 1 is added to row 0 each level, so the factors grow in equal steps: 84, 168,
                // 252.
                PCLevelUp[LevelUpPC][0][Increment]=PCLevelUp[LevelUpPC][0][Increment]+PCLevelUp[LevelUpPC][1][Increment];
                Increment++;
            }
            //Copies the raised stats into their current values
            BStats[LevelUpPC][4]=BStats[LevelUpPC][3];//Sets health stat to level up
            BStats[LevelUpPC][6]=BStats[LevelUpPC][5];//Sets stat 6 to the new stat 5 value
            // XP carry: column 2 holds to-go minus this battle's gain, so adding Exp back gives
            // the to-go from before the battle, and Exp minus that is the excess. With 20 to go
            // and 30 gained, column 2 is -10; it becomes 20 and Exp becomes 10, the next span is
            // 101 times the level, and column 2 ends at that span minus 10.
            BStats[LevelUpPC][2]=BStats[LevelUpPC][2]+Exp[LevelUpPC];
            Exp[LevelUpPC]=Exp[LevelUpPC]-BStats[LevelUpPC][2];//Resets the Experience value
            BStats[LevelUpPC][17]=101*BStats[LevelUpPC][0];//Calculates the experience required for next level up
            BStats[LevelUpPC][2]=BStats[LevelUpPC][17];//Sets the experience required for the next level
            BStats[LevelUpPC][2]=BStats[LevelUpPC][2]-Exp[LevelUpPC];//Calculates the experience needed for a level up
            // A PC who ends with a negative to-go levels again on the next pass of LevelUp, and
            // this value is recomputed then.
            ProgressBar[LevelUpPC]=((BStats[LevelUpPC][17]*100)-(BStats[LevelUpPC][2]*100))/BStats[LevelUpPC][17];//Calculates the progress of a progress bar
            //Equipment Calculation.  This recalculates the equipment percentage.
            BStatsStore[LevelUpPC][0]=BStats[LevelUpPC][7];
            // The raised stats become the new base before the equipment is applied, with the same
            // formula Menu_System uses.
            BStatsStore[LevelUpPC][1]=BStats[LevelUpPC][8];
            if(PCEquipmentName[LevelUpPC][0]!=""){
                BStats[LevelUpPC][7]=(BStats[LevelUpPC][7]+PCEquipmentValue[LevelUpPC][0][0])*PCEquipmentValue[LevelUpPC][0][1]/100;
            }if(PCEquipmentName[LevelUpPC][1]!=""){
                BStats[LevelUpPC][8]=(BStats[LevelUpPC][8]+PCEquipmentValue[LevelUpPC][1][0])*PCEquipmentValue[LevelUpPC][1][1]/100;
            }if(PCEquipmentName[LevelUpPC][2]!=""){
                BStats[LevelUpPC][8]=(BStats[LevelUpPC][8]+PCEquipmentValue[LevelUpPC][2][0])*PCEquipmentValue[LevelUpPC][2][1]/100;
            }
        }
    }

	// Builds the next enemy encounter: stats scaled to the party level, enemy image,
	// item drop and currency reward, or the fixed Leviathan challenge.
	public class Encounter{
		
		/**
		 * EncounterType picks the kind of enemy and EncounterItem its drop; both are uniform over
		 * 1 to 100.
		 */
		int EncounterType;
		int EncounterItem;
		
	/**
	 * Rolls one random enemy into BStatsBuffer, NameSpace[8], Enemy_Graphics[4] and
	 * InventoryBuffer, and adds its currency to CurrencyReward. In challenge mode it writes the
	 * fixed enemy straight into row 4 and the reward list instead.
	 */
	public void EncounterGeneration(){
		
		if(BS_Challenge == false){
			if(PlayerCount >= 1){
				// Enemy level starts from the party's average level: the levels of the first
				// PlayerCount rows are summed and divided by PlayerCount.
				BStatsBuffer[0] = BStats[0][0];
			}
			if(PlayerCount >= 2){
				BStatsBuffer[0] = BStatsBuffer[0] + BStats[1][0] ;
			}
			if(PlayerCount >= 3){
				BStatsBuffer[0] = BStatsBuffer[0] + BStats[2][0] ;
			}
			if(PlayerCount == 4){
				BStatsBuffer[0] = BStatsBuffer[0] + BStats[3][0] ;
			}
			// The average is then scaled by a random 90 to 109 percent, with a minimum of 1. An
			// average of 10 gives 9 or 10, and an average of 1 gives 0, which is raised to 1.
			BStatsBuffer[0] = BStatsBuffer[0] / PlayerCount ;
			
			D_Stat[0] = (Math.random()*0.2)+0.90;
			D_Stat[0] = D_Stat[0]*100;
			I_Stat[0] = (int)D_Stat[0];
			
			D_Stat[1] = (Math.random()*0.2)+0.90;
			// I_Stat[1] is computed from D_Stat[0] (already 90 to 110) times 100, so it lies from
			// 9000 to 10999. Currency = level * rate * I_Stat[1] / 100, and a hundredth of that
			// goes into the reward: an Outsider of level 10 at 10000 gives 3000, so 30 currency.
			D_Stat[1] = D_Stat[0]*100;
			I_Stat[1] = (int)D_Stat[1];
			BStatsBuffer[0] = (BStatsBuffer[0]*I_Stat[0])/100;
			// Values are clamped to at least 1, so the stat formulas always start from level 1 or
			// more.
			if (BStatsBuffer[0] <= 0) {
				BStatsBuffer[0] = 1;
			}
			
			// The two rolls are independent, so the drop chances below don't depend on the enemy
			// kind rolled.
			EncounterType = (int)(Math.random()*100)+1;
			EncounterItem = (int)(Math.random()*100)+1;
			
			// Only levels 1-1 to 1-3 have an enemy table, and random battles only happen there.
			if(Level == "1-1" || Level== "1-2" || Level == "1-3"){
			if(EncounterType >= 1 && EncounterType <= 30){ //**OUTSIDER 1-3**/
				// Outsider: 30 percent of rolls. Each stat is a base plus a percentage of the
				// enemy level; at level 10, HP is 2 + 3650 / 100 = 38.
				NameSpace[8] = "Outsider";
				
				BStatsBuffer[3] = 2+(BStatsBuffer[0]*365/100);
				BStatsBuffer[5] = 6+(BStatsBuffer[0]*420/100);
				BStatsBuffer[7] = 2+(BStatsBuffer[0]*13/100);
				BStatsBuffer[8] = 1+(BStatsBuffer[0]*5/100);
				BStatsBuffer[9] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[10] = 3+(BStatsBuffer[0]*19/100);
				BStatsBuffer[11] = 2+(BStatsBuffer[0]*17/100);
				BStatsBuffer[12] = 1+(BStatsBuffer[0]*12/100);
				BStatsBuffer[13] = 3+(BStatsBuffer[0]*22/100);
				BStatsBuffer[14] = 2+(BStatsBuffer[0]*19/100);
				BStatsBuffer[15] = 1+(BStatsBuffer[0]*25/100);
				BStatsBuffer[16] = (BStatsBuffer[0]*6/100);
				
				// Outsiders pay a rate of 3 in the currency formula.
				CurrencyBuffer = (BStatsBuffer[0]*3*I_Stat[1])/100;
				try {
					// Each roll loads the enemy's image again into slot 4; a failed read leaves
					// the previous image there.
					Enemy_Graphics[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Outsider.png"));
				} catch (Exception e) {}
	
				// The drop odds are the widths of the ranges: 5 percent Health Restore, 10 Mana
				// Restore, 2 Combo Restore, 7 Knife, 3 Dagger, 4 Frail Armour, 4 Frail Shield and
				// 65 percent nothing.
				if(EncounterItem >= 1 && EncounterItem <= 5){
					InventoryBuffer = "Health Restore";
			
				}
				if(EncounterItem >= 6 && EncounterItem <= 15){
					InventoryBuffer = "Mana Restore";
				
				}
				if(EncounterItem >= 16 && EncounterItem <= 17){
					InventoryBuffer = "Combo Restore";
				
				}
				if(EncounterItem >= 18 && EncounterItem <= 24){
					InventoryBuffer = "Knife";
				
				}
				if(EncounterItem >= 25 && EncounterItem <= 27){
					InventoryBuffer = "Dagger";
				
				}
				if(EncounterItem >= 28 && EncounterItem <= 31){
					InventoryBuffer = "Frail Armour";
				
				}
				if(EncounterItem >= 32 && EncounterItem <= 35){
					InventoryBuffer = "Frail Shield";
					
				}
				if(EncounterItem >= 36 && EncounterItem <= 100){
					InventoryBuffer = "";
					
				}
			}
			if(EncounterType >= 31 && EncounterType <= 60){ 	//**SENTINEL 1-3**/
				// Sentinel: 30 percent of rolls. It has no MP and pays a rate of 2 in the currency
				// formula.
				NameSpace[8] = "Sentinel";
				
				BStatsBuffer[3] = 5+(BStatsBuffer[0]*482/100);
				BStatsBuffer[5] = 0;
				BStatsBuffer[7] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[8] = 3+(BStatsBuffer[0]*20/100);
				BStatsBuffer[9] = 0;
				BStatsBuffer[10] = 1+(BStatsBuffer[0]*6/100);
				BStatsBuffer[11] = 1+(BStatsBuffer[0]*16/100);
				BStatsBuffer[12] = (BStatsBuffer[0]*5/100);
				BStatsBuffer[13] = 0;
				BStatsBuffer[14] = (BStatsBuffer[0]*2/100);
				BStatsBuffer[15] = 1+(BStatsBuffer[0]*16/100);
				BStatsBuffer[16] = 3+(BStatsBuffer[0]*18/100);
				
				CurrencyBuffer = (BStatsBuffer[0]*2*I_Stat[1])/100;
				try {
					Enemy_Graphics[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Sentinel.png"));
				} catch (Exception e) {}
	
				// Drops: 10 percent each of Health Restore, Short Sword, Frail Armour and Frail
				// Shield, 3 percent each of Long Sword, Sturdy Armour and Sturdy Shield, and 51
				// percent nothing.
				if(EncounterItem >= 1 && EncounterItem <= 10){
					InventoryBuffer = "Health Restore";
			
				}
				if(EncounterItem >= 11 && EncounterItem <= 20){
					InventoryBuffer = "Short Sword";
				
				}
				if(EncounterItem >= 21 && EncounterItem <= 23){
					InventoryBuffer = "Long Sword";
				
				}
				if(EncounterItem >= 24 && EncounterItem <= 33){
					InventoryBuffer = "Frail Armour";
				
				}
				if(EncounterItem >= 34 && EncounterItem <= 36){
					InventoryBuffer = "Sturdy Armour";
					
				}
				if(EncounterItem >= 37 && EncounterItem <= 46){
					InventoryBuffer = "Frail Shield";
					
				}
				if(EncounterItem >= 47 && EncounterItem <= 49){
					InventoryBuffer = "Sturdy Shield";
					
				}
				if(EncounterItem >= 50 && EncounterItem <= 100){
					InventoryBuffer = "";
					
				}
			}
			if(EncounterType >= 61 && EncounterType <= 75){ 	//**TEMPUS FUGIT 1-3**/
				// Tempus Fugit: 15 percent of rolls, with high HP and no currency.
				NameSpace[8] = "Tempus Fugit";
				
				BStatsBuffer[3] = 27+(BStatsBuffer[0]*1333/100);
				BStatsBuffer[5] = 3+(BStatsBuffer[0]*133/100);
				BStatsBuffer[7] = 0;
				BStatsBuffer[8] = 1+(BStatsBuffer[0]*8/100);
				BStatsBuffer[9] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[10] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[11] = 0;
				BStatsBuffer[12] = 0;
				BStatsBuffer[13] = 1+(BStatsBuffer[0]*9/100);
				BStatsBuffer[14] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[15] = 1+(BStatsBuffer[0]*9/100);
				BStatsBuffer[16] = 0;
				
				CurrencyBuffer = 0;
				try {
					Enemy_Graphics[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Tempus Fugit.png"));
				} catch (Exception e) {}
	
				if(EncounterItem >= 1 && EncounterItem <= 10){
					InventoryBuffer = "Health Restore";
			
				}
				if(EncounterItem >= 11 && EncounterItem <= 20){
					InventoryBuffer = "Mana Restore";
				
				}
				if(EncounterItem >= 21 && EncounterItem <= 25){
					InventoryBuffer = "Combo Restore";
				
				}
				if(EncounterItem >= 26 && EncounterItem <= 100){
					InventoryBuffer = "";
					
				}
			}
			if(EncounterType >= 76 && EncounterType <= 90){ 	//**SANDS OF TIME 1-3**/
				// Sands Of Time: 15 percent of rolls, paying a rate of 3.
				NameSpace[8] = "Sands Of Time";
				
				BStatsBuffer[3] = 1+(BStatsBuffer[0]*124/100);
				BStatsBuffer[5] = 4+(BStatsBuffer[0]*276/100);
				BStatsBuffer[7] = 1+(BStatsBuffer[0]*5/100);
				BStatsBuffer[8] = 0;
				BStatsBuffer[9] = 2+(BStatsBuffer[0]*14/100);
				BStatsBuffer[10] = 3+(BStatsBuffer[0]*16/100);
				BStatsBuffer[11] = 3+(BStatsBuffer[0]*20/100);
				BStatsBuffer[12] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[13] = 2+(BStatsBuffer[0]*11/100);
				BStatsBuffer[14] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[15] = 1+(BStatsBuffer[0]*20/100);
				BStatsBuffer[16] = (BStatsBuffer[0]*3/100);
				
				CurrencyBuffer = (BStatsBuffer[0]*3*I_Stat[1])/100;
				try {
					Enemy_Graphics[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Sands Of Time.png"));
				} catch (Exception e) {}
	
				// Drops: 7 percent Knife, 3 Dagger, 10 Frail Armour, 10 Frail Shield and 70
				// percent nothing.
				if(EncounterItem >= 1 && EncounterItem <= 7){
					InventoryBuffer = "Knife";
			
				}
				if(EncounterItem >= 8 && EncounterItem <= 10){
					InventoryBuffer = "Dagger";
				
				}
				if(EncounterItem >= 11 && EncounterItem <= 20){
					InventoryBuffer = "Frail Armour";
				
				}
				if(EncounterItem >= 21 && EncounterItem <= 30){
					InventoryBuffer = "Frail Shield";
				
				}
				if(EncounterItem >= 31 && EncounterItem <= 100){
					InventoryBuffer = "";
					
				}
			}
			if(EncounterType >= 91 && EncounterType <= 100){ 	//**SPACIAL TEAR 1-3**/
				// Spacial Tear: 10 percent of rolls, with no currency.
				NameSpace[8] = "Spacial Tear";
				
				BStatsBuffer[3] = 2+(BStatsBuffer[0]*290/100);
				BStatsBuffer[5] = 5+(BStatsBuffer[0]*294/100);
				BStatsBuffer[7] = 1+(BStatsBuffer[0]*9/100);
				BStatsBuffer[8] = (BStatsBuffer[0]*16/100);
				BStatsBuffer[9] = 3+(BStatsBuffer[0]*25/100);
				BStatsBuffer[10] = 2+(BStatsBuffer[0]*14/100);
				BStatsBuffer[11] = 1+(BStatsBuffer[0]*18/100);
				BStatsBuffer[12] = (BStatsBuffer[0]*2/100);
				BStatsBuffer[13] = 2+(BStatsBuffer[0]*16/100);
				BStatsBuffer[14] = (BStatsBuffer[0]*5/100);
				BStatsBuffer[15] = 1+(BStatsBuffer[0]*14/100);
				BStatsBuffer[16] = 0;
				
				CurrencyBuffer = 0;
				try {
					Enemy_Graphics[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Spacial Tear.png"));
				} catch (Exception e) {}
	
				// Half of its rolls drop a restore item: 15 percent Health, 15 Mana and 20 Combo.
				if(EncounterItem >= 1 && EncounterItem <= 15){
					InventoryBuffer = "Health Restore";
			
				}
				if(EncounterItem >= 16 && EncounterItem <= 30){
					InventoryBuffer = "Mana Restore";
				
				}
				if(EncounterItem >= 31 && EncounterItem <= 50){
					InventoryBuffer = "Combo Restore";
				
				}
				if(EncounterItem >= 51 && EncounterItem <= 100){
					InventoryBuffer = "";
					
				}
			}
		
		// Random battles use background 0, and the challenge uses background 1.
		Battle_Background = BattleBackground[0];
		
		// The XP value is HP / 10 + MP + the sum of columns 7 to 16, then times 1111 / 1000 in
		// integer steps.
		BStatsBuffer[17] = BStatsBuffer[3]/10+BStatsBuffer[5];
		for(Increment = 7;Increment <=16 ;Increment ++){
			BStatsBuffer[17] = BStatsBuffer[17]+BStatsBuffer[Increment];
		}
		BStatsBuffer[17] = (BStatsBuffer[17]*1111)/1000;
		
		// Each roll adds its currency to the battle's running total, so a group of enemies pays
		// the sum of its members.
		CurrencyReward = CurrencyReward+(CurrencyBuffer/100);
		}
		}
		if(BS_Challenge == true){
			// EnemyCount is forced to 1 here because Battle_System skips the random count for
			// challenges.
			EnemyCount = 1;
			NameSpace[4] = "Leviathan";
			BStats[4][3] = 666;
			BStats[4][4] = BStats[4][3];
			BStats[4][5] = 33;
			BStats[4][6] = BStats[4][5];
			BStats[4][7] = 6;
			BStats[4][8] = 3;
			BStats[4][9] = 6;
			BStats[4][10] = 3;
			BStats[4][11] = 6;
			BStats[4][12] = 3;
			BStats[4][13] = 6;
			BStats[4][14] = 3;
			BStats[4][15] = 6;
			BStats[4][16] = 3;
			CurrencyBuffer = 250;
			try {
				Enemy_Graphics[0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Leviathan.png"));
			} catch (Exception e) {}
			// The fixed rewards fill the first three slots; slot 3 keeps the empty string set by
			// the battle setup.
			InventoryReward[0] = "Leviathan's Sword";
			InventoryReward[1] = "Leviathan's Armour";
			InventoryReward[2] = "Leviathan's Shield";
			
			Battle_Background = BattleBackground[1];

			// Its XP value: 666 / 10 + 33 = 99, plus 45 from columns 7 to 16, gives 144, and 144 *
			// 1111 / 1000 = 159.
			BStatsBuffer[17] = BStats[4][3]/10+BStats[4][5];
			for(Increment = 7;Increment <=16 ;Increment ++){
				BStatsBuffer[17] = BStatsBuffer[17]+BStats[4][Increment];
			}
			BStatsBuffer[17] = (BStatsBuffer[17]*1111)/1000;
			
			CurrencyReward = CurrencyReward+(CurrencyBuffer);
			// The challenge writes its XP value straight into row 4, since Battle_System's copy
			// from the buffers is skipped for challenges.
			BStats[4][17] = BStatsBuffer[17];
			BStats[4][18] = (int)(Math.random() * 501);
		}
		
	}
	
	
	
	}

	/**
	 * Applies the action described by BattleAction (actor, action index, sub-action or inventory
	 * slot, target row) for both the battle and the menu, then clamps HP and MP of all eight rows.
	 * In battle the branches also end the actor's turn and start the matching animation; in the
	 * menu they only change stats.
	 */
	public class BattleAction {
		public void BattleActionGeneration() {
		//PC Attack
		if(Gameplay_Module[2] || Gameplay_Module[3] && BS_Enter && TargetSelectActive == true) {
			// In battle an action needs Enter with target selection open, while the menu skips
			// that check. Actions are chosen by comparing names, so renaming an entry in New_Game
			// changes what it does.
			Effect = 0;
			// Attack hits with accuracy against evasion and deals attack (7) against defence (8),
			// using the same random factors and critical rule as the enemy attack in
			// Battle_System.
			if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Attack") {
				if(Gameplay_Module[3]) {
					BS_Enter = false;
					TargetSelectActive = false;
					BS_Action = true;
					BS_Animation = true;
					PC_Animation_Type = "Attack";
				}
				//Random factors between 1.0 and 3.0, scaled by 1000
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				// Example: accuracy 3 at factor 2000 against evasion 3 at 1000 gives 6 - 3 = 3, a
				// hit.
				HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][12] * I_Stat[1] / 1000);
				if(HitChance > 0) {
					//Player Attack
					D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
					D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
					CriticalChance = (int) (Math.random()* 100) + 1;
					//Normal
					if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
						Effect = (BStats[BattleAction[0]][7] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
					}
					//Critical
					if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
						D_Stat[2] = (Math.random()* 2) + 1; D_Stat[2] = D_Stat[2] * 1000; I_Stat[2] = (int) D_Stat[2];
						Effect = (BStats[BattleAction[0]][7] * I_Stat[0] / 1000 * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
					}
					// Only positive damage is applied; otherwise the shown effect becomes 0.
					if(BStats[BattleAction[3]][4] - Effect < BStats[BattleAction[3]][4]) {
						BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
					}
					if(BStats[BattleAction[3]][4] - Effect >= BStats[BattleAction[3]][4]) {
						Effect = 0;
					}
					// A target left at 0 HP adds one to the actor's kill count, which raises that
					// PC's XP share by 25 percent.
					if(BStats[BattleAction[3]][4] <= 0) {
						ExpBonus[BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
					}
				}
				if(Gameplay_Module[3]) {
					// Ending the turn: the gauge goes to 0, the popup is marked as a PC's, and the
					// front queue place is marked for removal.
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
				}
			}
		//PC Magic - Destruction
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Magic" && PCSubActionName[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] == "Destruction" && PCSubActionActive[BattleAction[0]][BattleAction[1]-1][BattleAction[2]] == true && BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] >= 0) {
			// Destruction needs the entry to be active and enough MP. The name test comes first,
			// so the index action - 1 is only reached for actions 1 to 3. The cost is paid before
			// the hit roll, so a miss still costs MP.
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Magic";
			}
			//Mana Use
			BStats[BattleAction[0]][6] = BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0];
			// Spells hit with columns 13 against 14 and deal damage with 9 against 10.
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
			HitChance = (BStats[BattleAction[0]][13] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][14] * I_Stat[1] / 1000);
			if(HitChance > 0) {
				//Player Attack
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				CriticalChance = (int) (Math.random()* 100) + 1;
				//Normal
				if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
					Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
				}
				//Critical
				if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
					D_Stat[2] = (Math.random()* 2) + 1; D_Stat[2] = D_Stat[2] * 1000; I_Stat[2] = (int) D_Stat[2];
					Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000 * I_Stat[2] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
				}
				if(BStats[BattleAction[3]][4] - Effect < BStats[BattleAction[3]][4]) {
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
				}
				if(BStats[BattleAction[3]][4] - Effect >= BStats[BattleAction[3]][4]) {
					Effect = 0;
				}
				if(BStats[BattleAction[3]][4] <= 0) {
					ExpBonus[BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
				}
			}
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
			}
		}
		//PC Magic - Restoration
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Magic" && PCSubActionName[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] == "Restoration" && PCSubActionActive[BattleAction[0]][BattleAction[1]-1][BattleAction[2]] == true && BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] >= 0) {
			// Restoration always lands (HitChance 1) and adds magic attack (column 9) times the
			// random factor to the target's HP, capped at the maximum.
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Magic";
			}
			//Mana Use
			BStats[BattleAction[0]][6] = BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0];
			// Setting HitChance to 1 makes paintBuffer show the number instead of "Miss".
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			CriticalChance = (int) (Math.random()* 100) + 1;
			//Normal
			if(CriticalChance > BStats[BattleAction[0]][16] && CriticalChance <= 100) {
				// Here a roll equal to the critical rate counts only as a critical, because the
				// normal test is strict.
				Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000);
				BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			}
			//Critical
			if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000 * I_Stat[1] / 1000);
				BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			}
			// Healing is capped here as well as in the clamp at the end.
			if(BStats[BattleAction[3]][4] > BStats[BattleAction[3]][3]) {
				BStats[BattleAction[3]][4] = BStats[BattleAction[3]][3];
			}
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
			}
		}
		//PC Skill - Donation
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Skill" && PCSubActionName[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] == "Donation" && PCSubActionActive[BattleAction[0]][BattleAction[1]-1][BattleAction[2]] == true) {
			// Donation needs only an active entry; it costs no MP.
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Skill";
			}
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
			HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][12] * I_Stat[1] / 1000);
			if(HitChance > 0) {
				//Player Attack
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				// On a hit, a random amount from 0 to Currency - 1 (0 when Currency is 0) is taken
				// from the balance and used as the attack value.
				CriticalChance = (int) (Math.random()* 100) + 1;
				//Spend a random share of the currency
				Effect = (int) (Math.random() * Currency); Currency = Currency - Effect;
				//Normal
				if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
					// The spent amount then faces the target's defence like a normal attack, so
					// the currency is gone even if the damage comes to 0.
					Effect = (Effect * I_Stat[0] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
				}
				//Critical
				if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
					D_Stat[2] = (Math.random()* 2) + 1; D_Stat[2] = D_Stat[2] * 1000; I_Stat[2] = (int) D_Stat[2];
					Effect = (Effect * I_Stat[0] / 1000 * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
				}
				if(BStats[BattleAction[3]][4] - Effect < BStats[BattleAction[3]][4]) {
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
				}
				if(BStats[BattleAction[3]][4] - Effect >= BStats[BattleAction[3]][4]) {
					Effect = 0;
				}
				if(BStats[BattleAction[3]][4] <= 0) {
					ExpBonus[BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
				}
			}
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
			}
		}
		//PC Item - Health Restore
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Health Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {
			// Item branches use the inventory slot in BattleAction[2]; one item is consumed
			// whoever the target is.
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Item";
			}
			// The slot's count drops before InventoryGeneration runs, so the slot is freed once it
			// reaches 0.
			PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			// The target gains value column 1 times the random factor: Health Restore (100) heals
			// 100 to 299 HP before the clamp.
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
			}
		}
		//PC Item - Mana Restore
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Mana Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {
			// Mana Restore adds to MP (column 6) instead of HP.
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Item";
			}
			PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
			}
		}
		//PC Item - Combo Restore
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Combo Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {
			// Combo Restore rolls two separate factors: one for HP from value column 1 and one for
			// MP from value column 2.
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Item";
			}
			PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][2] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
			}
		}
		}
		//PC Flee
		if(Gameplay_Module[2] || Gameplay_Module[3] && BS_Enter == true) {
			// Flee is tested outside the target check, so in battle the first Enter on Flee is
			// enough.
			if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Flee") {
				if(Gameplay_Module[3]) {
					BS_Enter = false;
					BS_Animation = true;
					PC_Animation_Type = "Flee";
				}
				//Average flee stat of the players
				if(PlayerCount >= 1) {
					// The averages use integer division, so a party with turn rates 3 and 4
					// averages 3.
					FleeStats[0] = BStats[0][15];
				}
				if(PlayerCount >= 2) {
					FleeStats[0] = FleeStats[0] + BStats[1][15];
				}
				if(PlayerCount >= 3) {
					FleeStats[0] = FleeStats[0] + BStats[2][15];
				}
				if(PlayerCount == 4) {
					FleeStats[0] = FleeStats[0] + BStats[3][15];
				}
				// The party's sum is divided by PlayerCount; the enemies' sum below is divided by
				// EnemyCount.
				FleeStats[0] = FleeStats[0]/PlayerCount;
				//Average flee stat of the enemies
				if(EnemyCount >= 1) {
					FleeStats[1] = BStats[4][15];
				}
				if(EnemyCount >= 2) {
					FleeStats[1] = FleeStats[1] + BStats[5][15];
				}
				if(EnemyCount >= 3) {
					FleeStats[1] = FleeStats[1] + BStats[6][15];
				}
				if(EnemyCount == 4) {
					FleeStats[1] = FleeStats[1] + BStats[7][15];
				}
				FleeStats[1] = FleeStats[1]/EnemyCount;
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				// Both sides' averages are multiplied by a random 1000 to 2999 with no division,
				// and fleeing succeeds on a positive difference unless this is the challenge. With
				// equal averages, success depends only on which factor is larger.
				HitChance = (FleeStats[0] * I_Stat[0]) - (FleeStats[1] * I_Stat[1]);
				if(HitChance > 0 && BS_Challenge == false) {
					BS_Flee = true;
				}
				if(Gameplay_Module[3]) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
				}
			}
		}
			//Clamp health and mana of all combatants
			Increment = 0;
			// The clamp runs on every call, including battle frames where no action happened,
			// keeping current HP and MP within 0 and their maximums for all eight rows.
			while(Increment <= 7) {
			if(BStats[Increment][4] > BStats[Increment][3]) {
				BStats[Increment][4] = BStats[Increment][3];
			}
			if(BStats[Increment][6] > BStats[Increment][5]) {
				BStats[Increment][6] = BStats[Increment][5];
			}
			if(BStats[Increment][4] < 0) {
				BStats[Increment][4] = 0;
			}
			if(BStats[Increment][6] < 0) {
				BStats[Increment][6] = 0;
			}
			Increment = Increment + 1;
		}
			// The animation's actor is the front PC, and the animated target is its cursor.
			if(PC_Animation_Type == "Attack" || PC_Animation_Type == "Magic" || PC_Animation_Type == "Item" || PC_Animation_Type == "Flee") {
			PCAnimated = CombatantNumber[0][0];
			PCTargetAnimated = TargetSelect[CombatantNumber[0][0]][0];
		}
	}
		}

      /**
       * Slot i is split across both arrays: name and description in PCInventoryName[i], three numbers in
       * PCInventoryValue[i].
       */
      //*******************************
      //Class for inventory generation
      //*******************************        
      
      public class Inventory{
          /**
           * Fills the description and values for each known item name, and clears any slot whose
           * name is empty or whose count is 0. Slots with other names keep what they had. Run it
           * after any change to names or counts.
           */
          public void InventoryGeneration(){
                        
            // Value columns: restores hold the amount (HP 100, MP 10, or both for Combo), and
            // equipment holds the additive bonus and the percent used in the stat formula, such as
            // a Long Sword at +10 and 150 percent.
            for(Increment = 0;Increment<=19;Increment++){  
              //Fill out information for known items, and clear empty items
              if(PCInventoryName[Increment][0]=="Health Restore"){
                  {PCInventoryName[Increment][1]="Restore's some Health"; PCInventoryValue[Increment][1]=100;}
              }   
                  
              if(PCInventoryName[Increment][0]=="Mana Restore"){
                  {PCInventoryName[Increment][1]="Restore's some Mana"; PCInventoryValue[Increment][1]=10;}
              }
                  
              if(PCInventoryName[Increment][0]=="Combo Restore"){
                  {PCInventoryName[Increment][1]="Restore's some Health & Mana"; PCInventoryValue[Increment][1]=100; PCInventoryValue[Increment][2]=10;}
              }
                  
              //Weapons
              if(PCInventoryName[Increment][0]=="Knife"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=1;     PCInventoryValue[Increment][2]=100;}
              }
                  
              // A description starting with "Equippable" is what Menu_System matches to decide
              // which slot an item can be worn in.
              if(PCInventoryName[Increment][0]=="Dagger"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=2;     PCInventoryValue[Increment][2]=105;}
              }
                  
              if(PCInventoryName[Increment][0]=="Short Sword"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=5;     PCInventoryValue[Increment][2]=120;}
              }
                  
              if(PCInventoryName[Increment][0]=="Long Sword"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=10;    PCInventoryValue[Increment][2]=150;}
              }
              
              if(PCInventoryName[Increment][0]=="Leviathan's Sword"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=0;     PCInventoryValue[Increment][2]=500;}
              }
                  
              //Armours
              if(PCInventoryName[Increment][0]=="Frail Armour"){
                  {PCInventoryName[Increment][1]="Equippable Armour";    PCInventoryValue[Increment][1]=2;     PCInventoryValue[Increment][2]=105;}
              }
                  
              if(PCInventoryName[Increment][0]=="Sturdy Armour"){
                  {PCInventoryName[Increment][1]="Equippable Armour";    PCInventoryValue[Increment][1]=8;     PCInventoryValue[Increment][2]=140;}
              }
               
              if(PCInventoryName[Increment][0]=="Leviathan's Armour"){
                  {PCInventoryName[Increment][1]="Equippable Armour";    PCInventoryValue[Increment][1]=0;     PCInventoryValue[Increment][2]=300;}
              }
              
              //Shield
              if(PCInventoryName[Increment][0]=="Frail Shield"){
                  {PCInventoryName[Increment][1]="Equippable Shield";    PCInventoryValue[Increment][1]=1;     PCInventoryValue[Increment][2]=100;}
              }
                  
              if(PCInventoryName[Increment][0]=="Sturdy Shield"){
                  {PCInventoryName[Increment][1]="Equippable Shield";    PCInventoryValue[Increment][1]=5;     PCInventoryValue[Increment][2]=120;}
              }
                  
              if(PCInventoryName[Increment][0]=="Leviathan's Shield"){
                  {PCInventoryName[Increment][1]="Equippable Shield";    PCInventoryValue[Increment][1]=0;     PCInventoryValue[Increment][2]=200;}
              }
              
              // Clearing comes last, so a slot whose count reached 0 is freed in the same pass,
              // ready for the placement loops that look for an empty name or a count of 0.
              if((PCInventoryName[Increment][0]=="")||(PCInventoryValue[Increment][0]==0)){
                  {PCInventoryName[Increment][0]=""; PCInventoryName[Increment][1]=""; PCInventoryValue[Increment][0]= 0; PCInventoryValue[Increment][1]= 0; PCInventoryValue[Increment][2]= 0;}
              }
          }
            
          }
      }
}
