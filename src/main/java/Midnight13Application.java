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
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.imageio.ImageIO;

public class Midnight13Application extends Frame implements KeyListener, WindowListener {
	Power_2 Power1;
	Image Gamemap, Battle_Background;
	Font FontStatus = new Font("Trebuchet MS", Font.PLAIN, 10);
	int[][][][] GameworldGraphicsAllocation = new int[6][5][40][35];
	int[][] GameworldGraphicsBoundary = new int[6][2];
	int[] GameworldGraphicsSelection = new int[2];
	int LevelNumber, LayerNumber;
	Image TitleGraphics, GameOverGraphics;
	Image[] GameworldGraphics = new Image[15];
	Image[] GamemapGraphics = new Image[6];
	Image[] MenuGUI = new Image[6];
	Image[] BattleGUI = new Image[6];
	Image[] BattleBackground = new Image[2];
	Image[] PCSprite = new Image[4];
	Image[][] PCGraphics = new Image[1][76];
	Image[][] NPCGraphics = new Image[1][1];
	String[] NPCScript = new String[4];
	String[] NameSpace = new String[9];
	int[] Clock = new int[4];
	Image[] Player_Graphics = new Image[4];
	Image[] Enemy_Graphics = new Image[5];
	int[] BSpriteW = new int[8];
	int[] BSpriteH = new int[8];
	int[][] DisplayEffect = new int[3][8];
	boolean[] MissEffect = new boolean[8];
	int[] Exp = new int[5];
	int[] ExpBonus = new int[4];
	int Currency, CurrencyReward, CurrencyBuffer;
	String[] InventoryReward = new String[4];
	String InventoryBuffer;
	boolean[] Gameplay_Module = new boolean[5];
	boolean DirectionNorth, DirectionSouth, DirectionWest, DirectionEast,
					NorthCollision = false, SouthCollision = false, EastCollision = false,
					WestCollision = false, NPCCollision = false, Minimap = false,
					MusicChange = false, MusicToggle = true, MusicTrigger = false;
	boolean[] Pause = new boolean[2];
	boolean Reanimate = false;
	boolean MS_Enter, MS_Cancel, MS_Select_Up, MS_Select_Down,
					MS_Select_Left, MS_Select_Right, MS_Trigger,
					BS_Enter, BS_Cancel, BS_Select_Up, BS_Select_Down,
					BS_Select_Left, BS_Select_Right, BS_Enemy_Select, BS_Trigger, BS_Action,
					BS_Animation, BS_Challenge, BS_Flee;
	boolean LevelUpCheck = false;
	boolean[] GameEvent = new boolean[4];
	int[] PCAnimation = new int[4];
	int PCAnimated, PCTargetAnimated, PCStoreAnimated;
	boolean[][] PCStatus = new boolean[4][2];
	String Player_Direction, PC_Animation_Type, Level;
	int NPC, NPCChoice;
	int[] FleeStats = new int[2];
	int[] MenuSelect = new int[5];
	boolean[] MenuActive = new boolean[4];
	int[] BattleAction = new int[4];
	int Trigger, TriggerValue;
	int[][] CombatantNumber = new int[2][4];
	boolean[][] CombatantNul = new boolean[2][4];
	int CombatantBuffer;
	int[][] TargetSelect = new int[4][3];
	boolean TargetSelectActive, SubMenuActive;
	int[][] ActionSelect = new int[4][3];
	int[][][] SubActionSelect = new int[4][3][3];
	String[][][] PCActionName = new String[4][5][2];
	String[][][][] PCSubActionName = new String[4][3][20][2];
	int[][][][] PCSubActionValue = new int[4][3][20][2];
	boolean[][][] PCSubActionActive = new boolean[4][3][20];
	String[][] PCInventoryName = new String[20][2];
	int[][] PCInventoryValue = new int[20][3];
	boolean[] PCInventoryCheck = new boolean[4];
	String PCInventoryBufferName;
	int PCInventoryBufferValue;
	String[][] PCEquipmentName = new String[4][3];
	int[][][] PCEquipmentValue = new int[4][3][2];
	/**
	 * Increment is a field shared by every loop in this class. A method that loops on it must not
	 * be called from inside another such loop.
	 */
	int Battle_Counter, HitChance, CriticalChance, Effect, PlayerCount, EnemyCount, MusicNumber = -1, LevelUpPC, Increment;
	Image Message_Window, Victory_Board;
	int[] I_Stat = new int[3];
	double[] D_Stat = new double[3];
	int[][] Coordinates = new int[12][2];
	LevelUpClass LevelUpClassInstance = new LevelUpClass();
	Encounter EncounterInstance = new Encounter();
	BattleAction BattleActionInstance = new BattleAction();
	Inventory InventoryInstance = new Inventory();
	int[][] BStats = new int[9][20];
	int[] BStatsBuffer = new int[19];
	int[][] BStatsStore = new int[4][2];
	int[][][] PCLevelUp = new int[4][2][12];
	int[] ProgressBar = new int[4];
	boolean VictoryBoard;
	int[][] VictoryBoardStats = new int[4][6];
	int[] VictoryBoardCurrencyStats = new int[2];
	String[] VictoryBoardInventoryStats = new String[4];
	int BufferWidth;
	int BufferHeight;
	Image BufferImage;
	Graphics BufferGraphics;

	public static void main(String[] arguments) {
		new Midnight13Application();
	}

	/**
	 * Builds the Power object graph first, then loads all art and music before setVisible, so
	 * resources are read before the window appears. New_Game() is not called here.
	 */
	public Midnight13Application() {
		// Power
		Power1 = new Power_2();
		Power1.Begin();
		Power1.InState(true);
		// ActionTimer
		Vector<ActionTimer> ActionTimer1 = new Vector<ActionTimer>(0, 1);
		ActionTimer1.addElement(new ActionTimer());
		ActionTimer ActionTimer2 = ActionTimer1.elementAt(0);
		ActionTimer2.Begin();
		ActionTimer2.InState(true);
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
		// This is a fresh Vector, so Out2 and ActionTimer2 do not share one parent list object.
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
		OutAudioSynthesisObject2.Begin();
		OutAudioSynthesis2.InOutAudioSynthesisObject(OutAudioSynthesisObject1);
		Vector<OutAudioSynthesis> OutAudioSynthesis3 = new Vector<OutAudioSynthesis>(0, 1);
		OutAudioSynthesis3.addElement(OutAudioSynthesis2);
		OutAudioSynthesisObject2.InOutAudioSynthesis1(OutAudioSynthesis3);
		// These two calls take the objects themselves, not Vectors.
		OutAudioSynthesisObject2.InActionTimer(ActionTimer2);
		OutAudioSynthesisObject2.InOutAudioSynthesis2(OutAudioSynthesis2);

		addWindowListener(this);
		addKeyListener(this);

		// Only module 0 starts true; the other four stay false.
		Gameplay_Module[0] = true;

		Fenrir_Wolfbane();
		Gameworld();
		Gamemap();
		NonPlayerCharacter();
		Menu_System_Graphics();
		Battle_System_Graphics();
		Other_Graphics();
		Music();

		setVisible(true);
	}

	@Override
	public void windowOpened(WindowEvent WindowEvent1) {
		// This runs in windowOpened because getInsets() gives real border sizes only once the
		// frame has a native peer. Before that they are zero.
		Dimension ToolkitScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Insets ContainerInsets = getInsets();

		// Centres a 640x480 client area. The frame grows by its insets and shifts left and up by
		// half of them. With a 1920x1080 screen and insets 8/8/31/8, x = 960 - 320 - 8 = 632 and
		// width = 656. Integer division happens first, so Math.round changes nothing.
		setBounds(Math.round((ToolkitScreenSize.width / 2) - 320 - (ContainerInsets.left + ContainerInsets.right) / 2),
				Math.round((ToolkitScreenSize.height / 2) - 240 - (ContainerInsets.bottom + ContainerInsets.top) / 2),
				Math.round(640 + (ContainerInsets.left + ContainerInsets.right)),
				Math.round(480 + (ContainerInsets.bottom + ContainerInsets.top)));

		setResizable(false);
		setBackground(new Color(0.0f, 0.0f, 0.0f, 1.0f));
		setTitle("Veridissimilitude - 0.2.0.0 - 2009.12.23 2.16.20");
	}

	@Override
	public void windowClosing(WindowEvent WindowEvent1) {
		setVisible(false);
		dispose();
	}

	@Override
	public void windowClosed(WindowEvent WindowEvent1) {
		// windowClosing's dispose() fires this event. System.exit ends the JVM even if other
		// threads are still running.
		removeWindowListener(this);
		System.exit(0);
	}

	@Override
	public void windowDeiconified(WindowEvent WindowEvent1) {}

	@Override
	public void windowIconified(WindowEvent WindowEvent1) {}

	@Override
	public void windowActivated(WindowEvent WindowEvent1) {}

	@Override
	public void windowDeactivated(WindowEvent WindowEvent1) {}

	public void New_Game() {
		// Slot 5 holds S1, the first south-facing walking frame.
		PCSprite[0] = PCGraphics[0][5];

		Gamemap = GamemapGraphics[0];
		Minimap = false;
		NPCCollision = false;

		Level = "1-1";

		LevelNumber = 0;
		// Coordinates 2 and 3 are not set here.
		Coordinates[0][0] = -320;
		Coordinates[0][1] = -400;
		Coordinates[1][0] = -80;
		Coordinates[1][1] = -60;

		// Battle Coordinates
		Coordinates[4][0] = 544;
		Coordinates[4][1] = 168;
		// Slots 4 to 7 run diagonally from (544,168). Each one is 24 further right and 48 lower
		// than the one before.
		Coordinates[5][0] = 568;
		Coordinates[5][1] = 216;
		Coordinates[6][0] = 592;
		Coordinates[6][1] = 264;
		Coordinates[7][0] = 616;
		Coordinates[7][1] = 312;
		// Slots 8-11 form two pairs. Slots 8 and 10 share y 342, and 9 and 11 share y 246. Slots
		// 10 and 11 sit 100 left of 8 and 9.
		Coordinates[8][0] = 200;
		Coordinates[8][1] = 342;
		Coordinates[9][0] = 220;
		Coordinates[9][1] = 246;
		Coordinates[10][0] = 100;
		Coordinates[10][1] = 342;
		Coordinates[11][0] = 120;
		Coordinates[11][1] = 246;

		NameSpace[0] = "Fenrir Wolfbane";
		NameSpace[1] = "Player 2";
		NameSpace[2] = "Player 3";
		NameSpace[3] = "Player 4";

		DirectionNorth = false;
		DirectionSouth = false;
		DirectionWest = false;
		DirectionEast = false;

		Currency = 0;

		// This loop and the ones below cover indices 0-3 only. BStats has nine rows, and only the
		// first four are reset, across all 20 columns.
		for (Increment = 0; Increment <= 3; Increment ++)
			GameEvent[Increment] = false;

		// BStats
		for (Increment = 0; Increment <= 3; Increment ++) {
			// Name
			BStats[Increment][0] = 0;
			BStats[Increment][1] = 0;
			BStats[Increment][2] = 0;
			
			// Health
			BStats[Increment][3] = 9;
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
			// Copies the Melee pair, columns 7 and 8, so it must stay after those two are set.
			BStatsStore[Increment][1] = BStats[Increment][8];
		}
		
		// PCLevelUp
		for (Increment = 0; Increment <= 3; Increment ++) {
			// Both rows of each PCLevelUp entry get the same twelve values.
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
			NPCScript[Increment] = "";
			// Clears NameSpace 4-7 along with the four scripts. NameSpace[8] keeps whatever it
			// held.
			NameSpace[Increment + 4] = "";
		}

		// PCInventoryName
		for (Increment = 0; Increment <= 19; Increment ++) {
			PCInventoryName[Increment][0] = "";
			PCInventoryName[Increment][1] = "";
			
			PCInventoryValue[Increment][0] = 0;
			PCInventoryValue[Increment][1] = 0;
			PCInventoryValue[Increment][2] = 0;
		}

		// The flag is raised before LevelUp() so that call sees it set. PlayerCount is assigned
		// only after LevelUp() returns.
		LevelUpCheck = true;
		LevelUp();
		PlayerCount = 1;
	}

	public void Load_Game() {}

	public void Fenrir_Wolfbane() {
		// The first failed read ends all loading, and the empty catch swallows it. That slot and
		// every later one stay null while construction carries on.
		try {
			for (Increment = 0; Increment <= 4; Increment ++) {
				// Walking frames fill fixed slots: N1-N5 at 0-4, S1-S5 at 5-9, W1-W5 at 10-14,
				// E1-E5 at 15-19.
				PCGraphics[0][Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/N" + (Increment + 1) + ".png"));
				PCGraphics[0][Increment + 5] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/S" + (Increment + 1) + ".png"));
				PCGraphics[0][Increment + 10] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/W" + (Increment + 1) + ".png"));
				PCGraphics[0][Increment + 15] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/E" + (Increment + 1) + ".png"));
			}

			// Battle frames BS0-BS55 take slots 20-75, exactly filling the 76-entry row.
			for (Increment = 0; Increment <= 55; Increment ++) {
				PCGraphics[0][Increment + 20] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Fenrir_Wolfbane/BS" + Increment + ".png"));
			}
		}
		catch (Exception e) {

		}
	}

	public void Gameworld() {
		// Each row holds two extents for one of six levels. The first value is at most 40 and the
		// second at most 35, matching the last two dimensions of GameworldGraphicsAllocation.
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

		// Cells not assigned here stay 0. Each level n gets the value n + 1 at layer 1, cell
		// (0,0).
		GameworldGraphicsAllocation[0][1][0][0] = 1;
		GameworldGraphicsAllocation[1][1][0][0] = 2;
		GameworldGraphicsAllocation[2][1][0][0] = 3;
		GameworldGraphicsAllocation[3][1][0][0] = 4;
		GameworldGraphicsAllocation[4][1][0][0] = 5;
		GameworldGraphicsAllocation[5][1][0][0] = 6;

		GameworldGraphicsAllocation[3][2][3][3] = 12;
		GameworldGraphicsAllocation[4][2][0][3] = 13;

		GameworldGraphicsAllocation[1][3][0][29] = 9;
		GameworldGraphicsAllocation[2][3][10][11] = 9;
		GameworldGraphicsAllocation[3][3][1][2] = 10;
		GameworldGraphicsAllocation[4][3][5][2] = 11;

		try {
			// Loads Levels/0.png to 14.png into all 15 slots. A missing file leaves its slot and
			// every later one null.
			for (Increment = 0; Increment <= 14; Increment ++) {
				GameworldGraphics[Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Levels/" + Increment + ".png"));
			}
		}
		catch (Exception e) {

		}
	}

}
