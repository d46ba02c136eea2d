/*
 * Runs a tile-based role-playing game inside an applet. init loads every image and MIDI clip.
 * paint redraws through an offscreen buffer, pauses 20 ms and then requests the next repaint, so
 * painting drives a frame loop that counts 50 ticks as one second of play time. Each frame,
 * paintBuffer steps the clock and acts on whichever Gameplay_Module flags are set: title;
 * overworld movement with Collision, Warptile, NPC_Interaction and random encounters; the menu
 * through Menu_System; the battle through Battle_System; and game over. Key handlers only set
 * one-shot request flags and held-direction booleans, which the per-frame methods read, consume
 * and debounce through one shared Trigger counter. All game state lives in fields of this applet
 * that the inner LevelUpClass, Encounter, BattleAction and Inventory classes read and write
 * directly, so the sprites must be loaded and New_Game must run before any overworld or battle
 * frame.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Applet whose fields hold all battle state as shared arrays, which the inner Encounter class
 * reads and writes directly.
 *
 * Shows one room at a time, chosen by Level. Warptile moves between rooms, and Collision sets
 * per-direction blocking flags for the player's position.
 *
 * The in-game menu state is held the same way. The MS_ flags are one-shot input requests;
 * Menu_System consumes each one it handles and clears it.
 */
public class Midnight13Applet extends Applet implements KeyListener 
{
    /*** Graphics/Sound ***/
    //The currently loaded gamemap graphics (background).
    //The minimap graphics shown in the overworld.
    Image Gamemap;
    //The in-battle background.
    Image Battle_Background;
    //Currently loaded music.
    AudioClip Music;
    //Currently loaded sound effect.
    AudioClip SoundEffect;
    //The font used for all text drawn by this applet.
    Font FontStatus = new Font("Trebuchet MS",Font.PLAIN,10);
    //Tile indices of the game maps by level, layer and x/y tile position.
    int GameworldGraphicsAllocation [][][][] = new int [6][5][40][35];
    //The width and height in tiles of each level's map.
    int GameworldGraphicsBoundary [][] = new int [6][2];
    //An array used to fully isolate a single tile at a given level and layer.
    int GameworldGraphicsSelection [] = new int [2];
    /*** Game Engine - Level Management ***/
    //Current level.
    //The current level index.
    int LevelNumber;
    //The map layer currently being drawn.
    int LayerNumber;
    //The background title screen graphics used by default for the title module.
    Image TitleGraphics;
    //The background graphics used in for the Game Over module.
    Image GameOverGraphics;
    //The overworld graphics (view overlay, tiles, backgrounds, etc).
    Image GameworldGraphics [] = new Image [15];
    //An array to hold all the gamemap backgrounds.
    Image GamemapGraphics [] = new Image [6];
    //An array in which the GUI graphics are defined that the menu system will access.
    Image MenuGUI [] = new Image [6];
    //An array in which the GUI graphics are defined that the battle system will access.
    Image BattleGUI [] = new Image [6];
    /**
     * Two battle backgrounds. Encounter copies index 0 into Battle_Background for random fights
     * and index 1 for the boss.
     */
    Image BattleBackground [] = new Image [2];
    //The player sprites.
    //The current sprite of each party member.
    Image PCSprite [] = new Image [4];
    /**
     * Sized for one character: 20 walking frames plus 56 battle frames fill all 76 slots that
     * Fenrir_Wolfbane loads.
     *
     * Player sprite frames, read only from row 0: 0-19 walking (north, south, west, east, five
     * each), 20-27 attack, 28-58 magic, skill, item and hit frames, 59-68 low health, 69-75 death.
     * Index 10 is also the resting battle sprite.
     */
    Image PCGraphics [][] = new Image [1][76];
    /**
     * Only NPCGraphics[0][0] is drawn.
     */
    Image NPCGraphics [][] = new Image [1][1];
    //MIDI format.
    //Music clip storage.
    AudioClip [] MusicStore = new AudioClip [5];
    //Sound effect clip storage.
    AudioClip [] SoundEffectStore = new AudioClip [1];
    /**
     * The four text lines of the NPC message window. NPC_Interaction blanks them and fills them
     * again every overworld frame from the current room and dialogue page, and paintBuffer draws
     * them 15 pixels apart.
     */
    String NPCScript [] =  new String [4];
    //A name array used to store dynamic Strings for name parsing.
    String NameSpace [] = new String [9];
    //The play time clock. Positions 0, 1, 2, and 3 hold the hours, minutes, seconds, and frame ticks
    //(50 per second), respectively.
    int [] Clock = new int [4];
    Image [] Player_Graphics = new Image [4];
    //An array in which the enemy sprite graphics are declared, used for mapping the individual enemy graphics
    //to the number of enemies specified in the enemy group definition.
    Image [] Enemy_Graphics = new Image [5];
    //An array in which the width and height values of the PC and enemy graphics are stored,
    //used for accurately fitting the damage/magic effect status on top of the sprites.
    int [] BSpriteW = new int [8]; int [] BSpriteH = new int [8];
    //The list of damage/healing numbers shown in battle.
    //Row 0 holds the effect value, row 1 the display counter, row 2 the index of the target.
    int [][] DisplayEffect = new int [3] [8];
    //MissEffect marks the entries that missed.
    boolean [] MissEffect = new boolean [8];
    // contains exp values for each PC, used for levelups
    int [] Exp = new int [5];
    /**
     * Per party member, the number of actions that left their target at 0 health or less. Each one
     * adds 25 percent to that member's experience share at victory, so two kills turn a share of
     * 40 into 40 * 150 / 100 = 60.
     */
    int [] ExpBonus = new int [4];
    //The total currency accumulated by the player.
    int Currency;
    /**
     * Currency earned in the current battle. Encounter adds to it for each generated enemy.
     * Victory moves it into Currency and zeroes it, and fleeing zeroes it without paying it out.
     */
    int CurrencyReward;
    /**
     * Raw currency of the last generated regular enemy. Encounter divides it by 100 before adding
     * it to CurrencyReward, while the boss branch adds it undivided.
     */
    int CurrencyBuffer;
    /**
     * InventoryReward holds one loot name per enemy slot, with "" for none. Battle_System compacts
     * the names toward slot 0 before victory merges them into the inventory. InventoryBuffer is
     * the single loot name that Encounter produced for the last enemy.
     */
    String [] InventoryReward = new String [4]; String InventoryBuffer;
    //If the game is in a certain module, that role is automatically true; else false. 0: Start Menu, 1: Gameplay, 2: Pause, 3: Battle, 4: Game Over.
    //An array that specifies which gameplay modules are in use. Positions 0 to 4 represent the
    //Title, Overworld, Menu, Battle, and Game Over modules, respectively.
    /**
     * Music reads slots 0, 1, 3 and 4. Slot 2 (pause) selects no track.
     *
     * Index 2 is the menu. It hands over to index 1 on exit, and to index 4 when an action taken
     * in it leaves the whole party at 0 health.
     */
    boolean [] Gameplay_Module = new boolean [5];
    //A Direction Boolean used to determine the player action for player movement direction.
    boolean DirectionNorth; boolean DirectionSouth; boolean DirectionWest; boolean DirectionEast;
    //Detects whether the player is physically colliding each respective way.
    //A Boolean used to determine whether player movement in the Game Overworld should be inhibited
    //by some form of entity.
    boolean NorthCollision = false; boolean SouthCollision = false; boolean EastCollision = false; boolean WestCollision = false;
    //A Boolean used to determine whether the player is in contact with an NPC.
    boolean NPCCollision = false;
    //A switch that allows for Minimap use in the overworld.
    boolean Minimap = false;
    //If the next audio is going to change, true. Mainly happens in Module change (NOT PAUSE) and NPC detection. Else, false.
    boolean MusicChange = false;
    //Used to change music on and off. Triggers whenever the music needs to be turned on/off.
    boolean MusicToggle = true; boolean MusicTrigger = false;
    //An array which manages combat in-game; position 0 signifies if the game is paused, with true defined as
    //paused and false defined as unpaused; position 1 signifies if the animation is progressing.
    boolean Pause [] = new boolean [2];
    //A Boolean used to determine whether an animation is re-processed within the animation.
    boolean Reanimate = false;
    /*** Game Engine - Controls ***/
    boolean MS_Enter; boolean MS_Cancel; boolean MS_Select_Up; boolean MS_Select_Down; boolean MS_Select_Left;
    /**
     * MS_Trigger is the menu's input lock. Handling any MS_ request sets it, and Menu_System
     * clears it once the shared Trigger counter reaches TriggerValue, so a held key acts at most
     * once per ten frames.
     */
    boolean MS_Select_Right; boolean MS_Trigger;
    /**
     * Battle input requests, set by keyPressed and cleared on key release or when consumed. In the
     * overworld, BS_Enter also advances NPC dialogue and shares the BS_Trigger lock.
     */
    boolean BS_Enter; boolean BS_Cancel; boolean BS_Select_Up; boolean BS_Select_Down;
    /**
     * BS_Enemy_Select asks the next Battle_System call to set up a fresh battle. BS_Trigger is the
     * lock for battle and dialogue input, counted down with the shared Trigger counter.
     */
    boolean BS_Select_Left; boolean BS_Select_Right; boolean BS_Enemy_Select; boolean BS_Trigger;
    //Battle flags: a new action effect is to be displayed, and an action animation is to be played.
    boolean BS_Action;
    /**
     * BS_Animation is true while an animation chain is queued or playing, and victory, loss and
     * flee are only resolved once it is false. BS_Challenge marks the scripted boss fight, which
     * uses the boss branch of Encounter and cannot be fled. BS_Flee is set by a successful flee
     * roll and acted on after the flee animation has finished.
     */
    boolean BS_Animation; boolean BS_Challenge; boolean BS_Flee; 
    /*** Game Engine - Level Up ***/
    boolean LevelUpCheck = false;
    /*** PC Attributes ***/
    //Logs in various events during the game.
    //Flags for story events on the map.
    boolean GameEvent [] = new boolean [4];
    //Animation frame counters: position 0 for overworld walking, positions 1-3 for battle animations.
    int PCAnimation [] = new int [4];
    //Selects the party member that performs the current battle animation.
    int PCAnimated;
    //Selects the party member that is affected by the PCAnimated animation.
    int PCTargetAnimated;
    //Used for in-battle low health and death animations; selects the party member these apply to.
    int PCStoreAnimated;
    //Used to compute in-battle status animations.
    //PCStatus[0] - Whether the PC sprite animated out of character 1-4 in the party is recorded as on low health.
    //PCStatus[1] - Whether the PC sprite animated out of character 1-4 in the party is recorded as dead.
    boolean PCStatus [] [] = new boolean [4][2];
    //The Direction state (cardinal points) of the main character, indicating
    //the direction the player is facing.
    String Player_Direction;
    /**
     * Names the animation paintBuffer plays, such as "Attack", "Damage" or "Death". paintBuffer
     * compares it against those literals and sets it to null when a chain ends with nothing
     * queued.
     */
    String PC_Animation_Type;
    //The current level as a string.
    //The name of the current level.
    String Level;
    /*** Non-Player Character ***/
    //Number of NPCs in the room.
    //The store variable for main NPC engagement input.
    int NPC;
    //The selected option of a two-choice NPC prompt.
    int NPCChoice; 
    /*** NPC Mercy - Flee ***/
    //Flee Action
    int [] FleeStats = new int [2];
    /*** Menu System ***/
    //Cursor positions in the overworld menu and its nested selection levels.
    int [] MenuSelect = new int [5];
    //Activation flags for the overworld menu and its nested selection levels.
    boolean [] MenuActive = new boolean [4];
    //Action
    int [] BattleAction = new int[4];
    /**
     * One frame counter shared by the menu, battle and dialogue input locks; TriggerValue is the
     * count at which a lock releases. Every locking site sets TriggerValue to 10, so a lock lasts
     * ten frames, about a fifth of a second.
     */
    int Trigger; int TriggerValue;
    // Players #s, Enemy #s
    //The battle turn queue. First index: 0 for the party, 1 for the enemies.
    //Values: 0 - First, 1 - Second, 2 - Third, 3 - Fourth, 4 - None.
    int [][] CombatantNumber = new int[2][4];
    //Whether each slot of the battle turn queue is occupied.
    boolean [][] CombatantPresent = new boolean [2][4];
    /**
     * Holds the head of the party turn queue while Cancel moves it to the tail.
     */
    int CombatantBuffer;
    //Target selection per combatant in battle.
    int [][] TargetSelect = new int[4][3];
    /**
     * True while the battle cursor is choosing a target. BattleActionGeneration only resolves a
     * party attack, spell, skill or item on an Enter press made while this is set.
     */
    boolean TargetSelectActive;
    //Whether the battle sub-menu is open.
    boolean SubMenuActive;
    //Battle action menu selection per party member: selected action, cursor row and scroll offset.
    int [][] ActionSelect = new int[4][3];
    //Battle sub-menu selection per party member and action category: selected entry, cursor row and scroll offset.
    int [][][] SubActionSelect = new int[4][3][3]; 
    //String Storage
    String [][][] PCActionName = new String[4][5][2];
    /**
     * Indexed by member, action index minus one, and entry. Cell [0] is the entry name that
     * BattleActionGeneration matches, and cell [1] is the description shown in the top bar.
     */
    String [][][][] PCSubActionName = new String[4][3][20][2]; 
    /**
     * Indexed [member][sub-option - 1][cell].
     *
     * [0] is the number shown beside the entry's name.
     */
    int [][][][] PCSubActionValue = new int[4][3][20][2];
    /**
     * Whether each sub-action entry exists. The menus draw and accept only entries marked true.
     */
    boolean [][][] PCSubActionActive = new boolean[4][3][20];
    /* PC Stats - Inventory */
    /**
     * The party's shared inventory of 20 slots: [0] name, [1] description.
     *
     * Column 0 holds the item name, and column 1 the label compared against the "Equippable ..."
     * strings.
     */
    String [][] PCInventoryName = new String[20][2];
    /**
     * Column 0 is the count. Columns 1 and 2 are copied into an equipment slot's values.
     *
     * [0] is the count shown beside the name. Most lists skip slots whose count is 0 or less.
     */
    int [][] PCInventoryValue = new int[20][3];
    /**
     * Placement flags, one per item being added. Each stays true while its item still needs a
     * slot, and is cleared once the item has been stacked onto an existing entry or put into a
     * free slot.
     */
    boolean [] PCInventoryCheck = new boolean[4];
    /**
     * Temporary name and count used when the inventory Move command swaps two slots.
     */
    String PCInventoryBufferName; int PCInventoryBufferValue;
    /* PC Stats - Equipment */
    //arrays which store all relevant equipment information for party members
    String [][] PCEquipmentName = new String[4][3];
    //values for equipment pieces are stored in the form [party number][0 = head, 1 = weapon, 2 = armor][modifier, 1 = multiplier]
    /**
     * [member][slot][0] is added to the stored base, and [member][slot][1] is the percent factor.
     *
     * Per member: slot 0 weapon, 1 armour, 2 shield.
     *
     * Per member and slot: [0] a bonus shown with a plus sign, [1] a value shown as a percentage.
     */
    int [][][] PCEquipmentValue = new int[4][3][2];
    /* Battle System */
    //The complete counter for the player and enemy groups.
    int Battle_Counter;
    //Roll Results
    //The hit chance of the last action; zero or less counts as a miss.
    int HitChance; int CriticalChance;
    //The effect value of the last action.
    int Effect;
    /**
     * Number of party members in play. It bounds member loops, queue handling, target clamping and
     * the experience split, and New_Game sets it to 1.
     */
    int PlayerCount;
    /**
     * Number of enemies in the current battle: 1 to 4 for random fights and 1 for the boss. Enemy
     * rows 4 up to 3 + EnemyCount are the ones in play.
     */
    int EnemyCount;
    //Pure integer signifier to show which music was last played.
    int MusicNumber;
    /**
     * Row handed to LevelUpClassGeneration, which takes no parameters.
     */
    int LevelUpPC;
    //A shared loop counter.
    int Increment;
    //A cleaner representation of the Message Window.
    Image Message_Window;
    //A cleaner respresentation of the Victory screen.
    Image Victory_Board; 
    //Randomizer
    // Integer versions of the stat
    int [] I_Stat = new int [3];
    // Used for generating random variance in stat growth
    double [] D_Stat = new double [3];
    //12 sets of coordinates. One set is used for all 12 possible objects in the map (including the player object); even if some of the coordinates are not used.
    //Screen coordinates. Index 0 is the overworld map offset, 1 the minimap offset, 2 the NPC position,
    //4-7 the party members and 8-11 the enemies in battle. Second index is the x, then y co-ordinate.
    int [][] Coordinates = new int [12][2]; // *0(x-axis) *1(y-axis)
    /**
     * The inner helpers act on this applet's fields; apart from Encounter's two rolls they keep no
     * state of their own.
     */
    LevelUpClass LevelUpClassInstance = new LevelUpClass();
    /**
     * Everything Encounter generates lands in BStatsBuffer, NameSpace[8], Enemy_Graphics[4] and
     * InventoryBuffer, or, for the boss, directly in row 4.
     */
    Encounter EncounterInstance = new Encounter();
    /**
     * The type BattleAction and the int array field BattleAction share a name.
     * BattleActionGeneration reads its order from the array.
     */
    BattleAction BattleActionInstance = new BattleAction();
    /**
     * InventoryGeneration is run after every change to PCInventoryName, so descriptions and stat
     * columns follow the names.
     */
    Inventory InventoryInstance = new Inventory();
    /* PC Stats - Status */
    // Rows 0-3 are the party, rows 4-7 the enemies; [3]/[4] max/current HP, [18] turn gauge
    //Used to compute the game combat calculations for both enemy and player attacks. First index represents the
    //party members 0-3 and the enemies 4-7.
    //The second index is broken up thus:
    //0. Current level
    //1. Total experience
    //2. Experience to level up
    //3. Maximum health
    //4. Current health
    //5. Maximum mana
    //6. Current mana
    //7. Attack
    //8. Defence
    //9. Magic Attack
    //10. Magic Defence
    //11. Accuracy
    //12. Evasion
    //13. Magic Accuracy
    //14. Magic Evasion
    //15. Agility
    //16. Critical Rate
    //18. Wait Clock
    //19. Clock Speed Modifier
    //Stat Array
    //[0 - 7]: 0-3 Players; 4-7 Enemies;
    //[3]: Max Health [4]: Current Health [5]: Max Mana [6]: Current Mana
    //[7]: Attack Power [8]: Attack Defence [9]: Magic Power [10]: Magic Defence [11]: Attack Accuracy [12]: Attack Evasion
    //[13]: Magic Accuracy [14]: Magic Evasion [15]: Agility [16]: Luck [18]: Combatant Status
    /**
     * Rows 0 to 3 are the party members. Column 3 caps column 4 and column 5 caps column 6.
     *
     * Rows 0 to 3 are players, whose level is column 0, and row 4 is the boss enemy; columns
     * follow the stat layout commented in Encounter's boss branch.
     */
    int [][] BStats = new int [9][20];
    /**
     * One generated enemy's stats before Battle_System copies them into an enemy row. [0] holds
     * the computed enemy level, [3] to [16] follow the BStats column layout, and [17] holds the
     * experience the enemy is worth.
     */
    int [] BStatsBuffer = new int [19];
    /**
     * Per member, attack and defence without equipment. Equipping and levelling rebuild columns 7
     * and 8 from these values, so a bonus is never applied on top of an earlier bonus.
     */
    int [][] BStatsStore = new int [4][2];
    // [0] = current growth values,
    // [1] = amount added to them each level
    int [][][] PCLevelUp = new int [4][2][12];
    //Used to track bar calculations in-menu.
    int [] ProgressBar = new int [4];
    /* Victory Board */
    //Used to track in-use Victory Board animations.
    boolean VictoryBoard;
    //Per party member on the Victory Board:
    //0. Current level 1. Total experience 2. Experience to level up
    //3. Experience needed for the current level (101 per level) 4. Experience earned still to be added
    //5. Progress bar percentage.
    int [][] VictoryBoardStats = new int [4][6];
    // 0 = Old Currency & 1 =
    // Currency Reward
    //0. Current currency 1. Reward currency still to be added.
    int [] VictoryBoardCurrencyStats = new int [2];
    //Names of the rewarded items.
    String [] VictoryBoardInventoryStats = new String [4];
    /* Double Buffering */
    int BufferWidth; int BufferHeight; Image BufferImage; Graphics BufferGraphics;

    /**
     * Applet entry point. It registers for key events, turns on the title module, loads all assets
     * and starts the title track. getImage returns at once and images arrive in the background, so
     * sizes read soon after may be -1 until an image has loaded.
     */
    public void init() 
    {
        // Setup
        addKeyListener(this);
        // Only the title flag is set; every other module flag keeps its default of false.
        Gameplay_Module [0] = true;
        Fenrir_Wolfbane(); Gameworld(); Gamemap(); NonPlayerCharacter(); Menu_System_Graphics(); Battle_System_Graphics(); Other_Graphics();
        MusicStore(); SoundEffectStore(); 
        // Music already points at MusicStore[0] when Music() runs, so the title case finds no
        // change to make and the clip keeps looping.
        Music = MusicStore [0]; Music.loop(); Music();
    }

    /**
     * Resets the party, map, inventory, dialogue and flags for a fresh game, then forces a
     * level-up pass so every member starts at level 1. The title screen's Enter calls it and then
     * switches the overworld on.
     */
    public void New_Game()
    {
        // PCSprite
        PCSprite [0] = PCGraphics [0] [5];
        // Map values
        Gamemap = GamemapGraphics [0]; Minimap = false; NPCCollision = false; Level = "1-1"; LevelNumber = 0;
        // Coordinates
        Coordinates [0] [0] = -320; Coordinates [0] [1] = -400; Coordinates [1] [0] = -80; Coordinates [1] [1] = -60; Coordinates [4] [0] = 544; Coordinates [4] [1] = 168;
        // Rows 4 to 7 place party members on the battle screen, by centre, and rows 8 to 11 place
        // enemies, by bottom centre. Row 0, set above, is the map offset, which moves opposite to
        // the player, who stays drawn at screen centre.
        Coordinates [5] [0] = 568; Coordinates [5] [1] = 216; Coordinates [6] [0] = 592; Coordinates [6] [1] = 264; Coordinates [7] [0] = 616; Coordinates [7] [1] = 312;
        Coordinates [8] [0] = 200; Coordinates [8] [1] = 342; Coordinates [9] [0] = 220; Coordinates [9] [1] = 246; Coordinates [10] [0] = 100; Coordinates [10] [1] = 342; Coordinates [11] [0] = 120; Coordinates [11] [1] = 246;
        // Party Name
        NameSpace [0] = "Fenrir Wolfbane"; NameSpace [1] = "Player 2"; NameSpace [2] = "Player 3"; NameSpace [3] = "Player 4";
        // Directional Values
        DirectionNorth = false; DirectionSouth = false; DirectionWest = false; DirectionEast = false;
        // Currency
        Currency = 0; CurrencyReward = 0;
        // Game Event Boolean
        for (Increment = 0; Increment <= 3; Increment++) {GameEvent [Increment] = false;}
        // Party Stats
        for (Increment = 0; Increment <= 3; Increment++)
        {
            // Starting stats for all four rows, although only PlayerCount rows take part: level 0,
            // no experience, 9 health, 3 mana, attack 3, accuracy 3 and agility 1. Experience to
            // next level ([2]) starts at 0, which is what makes the LevelUp call below fire.
            BStats [Increment] [0] = 0; BStats [Increment] [1] = 0; BStats [Increment] [2] = 0; BStats [Increment] [3] = 9;
            BStats [Increment] [4] = 9; BStats [Increment] [5] = 3; BStats [Increment] [6] = 3; BStats [Increment] [7] = 3;
            BStats [Increment] [8] = 0; BStats [Increment] [9] = 3; BStats [Increment] [10] = 0; BStats [Increment] [11] = 3;
            BStats [Increment] [12] = 1; BStats [Increment] [13] = 3; BStats [Increment] [14] = 1; BStats [Increment] [15] = 1;
            BStats [Increment] [16] = 1; BStats [Increment] [17] = 0; BStats [Increment] [18] = 0; BStats [Increment] [19] = 0;
            // Base attack and defence are saved before any equipment, because equipping
            // recalculates from these.
            BStatsStore [Increment] [0] = BStats [Increment] [7]; BStatsStore [Increment] [1] = BStats [Increment] [8];
            // Level Up table
            PCLevelUp [Increment] [0] [0] = 84; PCLevelUp [Increment] [0] [1] = 141; PCLevelUp [Increment] [0] [2] = 225; PCLevelUp [Increment] [0] [3] = 139;
            // Row 0 holds each stat's current growth value and row 1 the amount added to it after
            // every level. Both start equal, so after n level-ups the growth is (n + 1) times the
            // start: health goes 84, 168, 252.
            PCLevelUp [Increment] [0] [4] = 264; PCLevelUp [Increment] [0] [5] = 195; PCLevelUp [Increment] [0] [6] = 232; PCLevelUp [Increment] [0] [7] = 218;
            PCLevelUp [Increment] [0] [8] = 239; PCLevelUp [Increment] [0] [9] = 127; PCLevelUp [Increment] [0] [10] = 173; PCLevelUp [Increment] [0] [11] = 96;
            PCLevelUp [Increment] [1] [0] = 84; PCLevelUp [Increment] [1] [1] = 141; PCLevelUp [Increment] [1] [2] = 225; PCLevelUp [Increment] [1] [3] = 139;
            PCLevelUp [Increment] [1] [4] = 264; PCLevelUp [Increment] [1] [5] = 195; PCLevelUp [Increment] [1] [6] = 232; PCLevelUp [Increment] [1] [7] = 218;
            PCLevelUp [Increment] [1] [8] = 239; PCLevelUp [Increment] [1] [9] = 127; PCLevelUp [Increment] [1] [10] = 173; PCLevelUp [Increment] [1] [11] = 96;
            // Actions
            PCActionName [Increment] [0] [0] = "Attack"; PCActionName [Increment] [1] [0] = "Magic"; PCActionName [Increment] [2] [0] = "Skill";
            // Action index n is the value held in ActionSelect[member][0] and BattleAction[1].
            // BattleActionGeneration dispatches on these names, so renaming one changes which
            // branch runs.
            PCActionName [Increment] [3] [0] = "Item"; PCActionName [Increment] [4] [0] = "Flee";
            PCActionName [Increment] [0] [1] = "Deal damage"; PCActionName [Increment] [1] [1] = "Cast a spell"; PCActionName [Increment] [2] [1] = "Utilize a skill";
            PCActionName [Increment] [3] [1] = "Utilize a item"; PCActionName [Increment] [4] [1] = "Run from battle";
            // Sub-Actions
            PCSubActionName [Increment] [0] [0] [0] = "Destruction"; PCSubActionName [Increment] [0] [0] [1] = "Deal damage";
            // Sub-action tables are indexed by action index minus one, so Magic entries live in
            // category 0 and Skill entries in category 1. Cell [0] of the value is the mana cost
            // that BattleActionGeneration checks and spends: 1 for each spell.
            PCSubActionActive [Increment] [0] [0] = true; PCSubActionValue [Increment] [0] [0] [0] = 1;
            PCSubActionName [Increment] [0] [1] [0] = "Restoration"; PCSubActionName [Increment] [0] [1] [1] = "Restore health";
            PCSubActionActive [Increment] [0] [1] = true; PCSubActionValue [Increment] [0] [1] [0] = 1;
            // Donation has no value set, and its branch checks no cost.
            PCSubActionName [Increment] [1] [0] [0] = "Donation"; PCSubActionName [Increment] [1] [0] [1] = "Release the wrath of generosity";
            PCSubActionActive [Increment] [1] [0] = true;
            // Equipment
            PCEquipmentName [Increment] [0] = ""; PCEquipmentValue [Increment] [0] [0] = 0; PCEquipmentValue [Increment] [0] [1] = 0;
            // An empty name "" marks an empty equipment slot. Stat recalculation only applies
            // slots whose name is not "".
            PCEquipmentName [Increment] [1] = ""; PCEquipmentValue [Increment] [1] [0] = 0; PCEquipmentValue [Increment] [1] [1] = 0;
            PCEquipmentName [Increment] [2] = ""; PCEquipmentValue [Increment] [2] [0] = 0; PCEquipmentValue [Increment] [2] [1] = 0;
            PCStatus [Increment] [0] = false; PCStatus [Increment] [1] = false;
            // Also blanks enemy names 4 to 7, so no stale name appears before the first battle.
            NPCScript [Increment] = ""; NameSpace [Increment + 4] = "";
        }
        // Inventory
        for (Increment = 0; Increment <= 19; Increment++)
        {
            // Every slot starts blank with count 0, which InventoryGeneration also treats as
            // empty.
            PCInventoryName [Increment] [0] = ""; PCInventoryName [Increment] [1] = "";
            PCInventoryValue [Increment] [0] = 0; PCInventoryValue [Increment] [1] = 0; PCInventoryValue [Increment] [2] = 0;
        }
        // Forces a pass, because every row's experience to next level is 0. On a first start, with
        // Exp[i] at 0, LevelUpClassGeneration raises each row to level 1 and sets [17] and [2] to
        // 101 * 1 = 101. The menu bar therefore starts at (10100 - 10100) / 101 = 0 percent.
        LevelUpCheck = true;
        LevelUp();
        // Set after LevelUp, which loops over all four rows whatever the party size.
        PlayerCount = 1;
    }

    public void Load_Game() {}

    /**
     * Fills the 76-slot frame table. Walking frames N1-N5, S1-S5, W1-W5 and E1-E5 go to indexes
     * 0-4, 5-9, 10-14 and 15-19, and battle frames BS0 to BS55 go to 20 to 75. This must run
     * before New_Game, which reads index 5 into PCSprite[0].
     */
    public void Fenrir_Wolfbane()
    {
        // Walking sprites: North, South, West, East
        for (Increment = 0; Increment <= 4; Increment++)
        {
            // Each pass loads frame number Increment + 1 of all four directions.
            PCGraphics [0] [Increment] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/N" + (Increment + 1) + ".png");
            PCGraphics [0] [Increment + 5] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/S" + (Increment + 1) + ".png");
            PCGraphics [0] [Increment + 10] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/W" + (Increment + 1) + ".png");
            PCGraphics [0] [Increment + 15] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/E" + (Increment + 1) + ".png");
        }
        // Battle sprites
        for (Increment = 0; Increment <= 55; Increment++)
        {
            // File BSn lands at index n + 20, so BS48 becomes frame 68, the resting low-health
            // sprite, and BS55 becomes frame 75, the fallen sprite.
            PCGraphics [0] [Increment + 20] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/BS" + Increment + ".png");
        }
    }

    /**
     * Builds the tile tables that paintBuffer reads. For each room they give its size in 32-pixel
     * cells and, per layer and cell, an index into GameworldGraphics, with 0 meaning nothing is
     * drawn. Each room's whole picture is a single layer-1 entry at cell 0,0, drawn at double
     * size, and a few other entries add images on layers 2 and 3.
     */
    public void Gameworld()
    {
        // Boundaries give [room][0] cells across and [room][1] cells down. They only limit which
        // cells paintBuffer scans, so an entry outside them is never drawn. Room 2 is 22 by 17, so
        // cell [10][11] set below falls inside it.
        GameworldGraphicsBoundary [0] [0] = 40; GameworldGraphicsBoundary [0] [1] = 30;
        GameworldGraphicsBoundary [1] [0] = 2; GameworldGraphicsBoundary [1] [1] = 35;
        GameworldGraphicsBoundary [2] [0] = 22; GameworldGraphicsBoundary [2] [1] = 17;
        GameworldGraphicsBoundary [3] [0] = 7; GameworldGraphicsBoundary [3] [1] = 7;
        GameworldGraphicsBoundary [4] [0] = 7; GameworldGraphicsBoundary [4] [1] = 7;
        GameworldGraphicsBoundary [5] [0] = 9; GameworldGraphicsBoundary [5] [1] = 4;
        // Room n's base image is GameworldGraphics[n + 1], placed on layer 1 at cell 0,0.
        GameworldGraphicsAllocation [0] [1] [0] [0] = 1; GameworldGraphicsAllocation [1] [1] [0] [0] = 2; GameworldGraphicsAllocation [2] [1] [0] [0] = 3;
        GameworldGraphicsAllocation [3] [1] [0] [0] = 4; GameworldGraphicsAllocation [4] [1] [0] [0] = 5; GameworldGraphicsAllocation [5] [1] [0] [0] = 6;
        GameworldGraphicsAllocation [3] [2] [3] [3] = 12; GameworldGraphicsAllocation [4] [2] [0] [3] = 13;
        GameworldGraphicsAllocation [1] [3] [0] [29] = 9; GameworldGraphicsAllocation [2] [3] [10] [11] = 9;
        GameworldGraphicsAllocation [3] [3] [1] [2] = 10; GameworldGraphicsAllocation [4] [3] [5] [2] = 11;
        // Image 0 is drawn last as the full-screen view overlay, and image 14 is the backdrop
        // behind rooms 1-4 to 1-6.
        for (Increment = 0; Increment <= 14; Increment++)
        {
            GameworldGraphics [Increment] = getImage(getDocumentBase(), "Midnight_13/Levels/" + Increment + ".png");
        }
    }

    /**
     * Loads the minimap pictures so that GamemapGraphics[i] belongs to the room whose LevelNumber
     * is i; Warptile swaps Gamemap by that index.
     */
    public void Gamemap()
    {
        for (Increment = 0; Increment <= 5; Increment++)
        {
            GamemapGraphics [Increment] = getImage(getDocumentBase(), "Midnight_13/Maps/1 - " + (Increment + 1) + ".png");
        }
    }

    /**
     * Loads the dialogue box, the victory board backdrop and the NPC sprite.
     */
    public void NonPlayerCharacter()
    {
        Message_Window = getImage(getDocumentBase(), "Midnight_13/NPC - Message Window.png");
        Victory_Board = getImage(getDocumentBase(), "Midnight_13/Victory Board.png");
        NPCGraphics [0] [0] = getImage(getDocumentBase(), "Midnight_13/NPC/Leviathan.png");
    }

    /**
     * Menu backdrops. Index 0 is the main screen, indexes 1 to 4 back the Status, Abilities,
     * Equipment and Inventory sections (MenuSelect[0] + 1), and index 5 is the character selection
     * window laid over them.
     */
    public void Menu_System_Graphics()
    {
        MenuGUI [0] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Main.png");
        MenuGUI [1] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Status.png");
        MenuGUI [2] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Abilities.png");
        MenuGUI [3] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Equipment.png");
        MenuGUI [4] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Inventory.png");
        MenuGUI [5] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Target Selection.png");
    }

    /**
     * Index 4 marks a list that can scroll further down and also serves as the target marker.
     * Index 5 marks a list that has been scrolled.
     */
    public void Battle_System_Graphics()
    {
        BattleGUI [0] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Action Window.png");
        BattleGUI [1] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Sub-Action Window.png");
        BattleGUI [2] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Stats Window.png");
        BattleGUI [3] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Message Window.png");
        BattleGUI [4] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Cursor.png");
        BattleGUI [5] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Cursor Reverse.png");
        // Background 0 is used for random encounters and 1 for the boss, as chosen in Encounter.
        for (Increment = 0; Increment <= 1; Increment++)
        {
            BattleBackground [Increment] = getImage(getDocumentBase(), "Midnight_13/Battle_Backgrounds/" + Increment + ".png");
        }
    }

    /**
     * Full-screen images for the title and game over modules, each stretched to 640 by 480 when
     * drawn.
     */
    public void Other_Graphics()
    {
        TitleGraphics = getImage(getDocumentBase(), "Midnight_13/Title.png");
        GameOverGraphics = getImage(getDocumentBase(), "Midnight_13/GameOver.png");
    }

	/**
	 * MusicStore slots are the MusicNumber values chosen in Music(): 0 title, 1 overworld, 2
	 * battle, 3 boss, 4 game over.
	 */
	public void MusicStore(){ //Loads music files into the music array "MusicStore".

  		MusicStore[0] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Intro.mid");
  		MusicStore[1] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Explore.mid");
  		MusicStore[2] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Battle.mid");
  		MusicStore[3] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Boss.mid");
  		MusicStore[4] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Game Over.mid");

	}

	public void SoundEffectStore(){ //Loads sound files into the sound effect array "SoundEffectStore".



	}

  	/**
  	 * Chooses a track number from the module flags, Level and NPC, then applies a pending mute
  	 * toggle and a pending track change. It acts only when called: on module switches, warps, the
  	 * N key, and at the start and end of a battle, not every frame.
  	 */
  	public void Music(){ //Using "MusicStore" as reference, play the corresponding track depending on the Game Module (the Boolean array "Gameplay_Module").

  		//Inputting Music.

  		if (Gameplay_Module[0] == true && Music != MusicStore[0]){ //Start Menu.
   			// A match only asks for a change when the chosen clip isn't already the current one,
   			// so repeated calls don't restart it.
   			MusicNumber = 0;
			MusicChange = true; //If music needs to be changed, set MusicChange as true.
  		}

  		// All six rooms share the overworld track, so warping between them asks for no change.
  		if (Gameplay_Module[1] == true && ((Level == "1-1") || (Level == "1-2") || (Level == "1-3") || (Level == "1-4") || (Level == "1-5") || (Level == "1-6")) && Music != MusicStore[1]){ //Gameplay Module.
   			MusicNumber = 1;
			MusicChange = true;
  		}

  		// The boss fight also starts with slot 2 here. The NPC test below replaces it with slot 3
  		// when NPC is above zero, as it is during the Leviathan scene.
  		if (Gameplay_Module[3] == true && Music != MusicStore[2]){ //Battle.
   			MusicNumber = 2;
			MusicChange = true;
  		}

  		if (Gameplay_Module[4] == true && Music != MusicStore[4]){ //Game Over.
   			MusicNumber = 4;
			MusicChange = true;
  		}

  		// The checks run in order and each later match overwrites MusicNumber, so boss music wins
  		// over every module while NPC is above zero, and a change is then pending only if the boss
  		// track isn't already playing. Pause has no case, so the current track carries on during
  		// it.
  		if (NPC > 0){ //Boss music.
   			MusicNumber = 3;
			MusicChange = Music != MusicStore[3];
  		}

		//Music Toggle.

  		if (MusicTrigger == true){
   			MusicTrigger=!MusicTrigger;
   			if (MusicToggle==true){
				Music.loop();
   			}
   			if (MusicToggle==false){
				Music.stop();
   			}
  		}

		// While muted, a pending change is dropped without swapping clips. When N unmutes, the
		// same call has already recomputed any mismatch, so the toggle branch above restarts the
		// old clip and this branch then replaces it with the right track.
		if (MusicChange == true){
			MusicChange = false;
			if (MusicToggle==true){
   				// The old clip is stopped before Music is reassigned; once reassigned, nothing
   				// refers to it any more and it could no longer be stopped.
   				Music.stop();
				Music=MusicStore[MusicNumber];
				Music.loop();
   			}
		}

	}

	public void SoundEffect(){ //Same as before, except now playing the corresponding audio clip with each event.



	}

	/**
	 * Sets the four blocking flags from the map offset in Coordinates[0] and the current sprite
	 * size, room by room. The offset grows as the player walks north or west, so walls are written
	 * in offset space. Straight walls test exact equality, which works because walking changes the
	 * offset in steps of 4. Diagonal walls test a band 4 or 8 units wide around a line, so a
	 * 4-unit step lands inside it rather than stepping past it.
	 */
	public void Collision(){ //Sets the collision flags for the walls of the current room.
		
		// All flags start clear each call, so a flag stays set only while the offset still lies on
		// the wall.
		NorthCollision = false;
		SouthCollision = false;
		EastCollision = false;
		WestCollision = false;
		
		// Every wall is shifted by the current frame's width or height, so a frame of another size
		// moves the walls. getWidth and getHeight return -1 until the image has loaded.
		int PCSpriteW_0 = PCSprite[0].getWidth(this), PCSpriteH_0 = PCSprite[0].getHeight(this); //Gets the default height and width of the player sprite.

  		// Room 1-1 has a straight north wall and two diagonal walls that meet at x offset -320.
  		if (Level == "1-1"){ //Room 1-1.

   			//Wall Collisions; left to right, top to bottom.
   			if (Coordinates[0][1]==-168+PCSpriteH_0 && Coordinates[0][0]<=0-PCSpriteW_0 && Coordinates[0][0]>=-640+PCSpriteW_0){
    		NorthCollision=true; //North Collision.
	   		}

	   		// Band around the line y = x - 158 + 1.5h, where h is the sprite height. At an x
	   		// offset of -100 it blocks for y offsets from -260 + 1.5h to -256 + 1.5h. South lowers
	   		// y and west raises x, and both lower y - x, so both directions are blocked.
	   		if (Coordinates[0][1]<=Coordinates[0][0]-156+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=Coordinates[0][0]-160+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=0 && Coordinates[0][0]>=-320){
    			SouthCollision=true;
    			WestCollision=true; //West Collision.
	   		}

	   		// Mirrored band on y + x, used for x offsets from -640 to -320. South lowers y and
	   		// east lowers x, and both lower y + x, so both directions are blocked.
	   		if (Coordinates[0][1]<=-Coordinates[0][0]-800+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=-Coordinates[0][0]-804+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=-320 && Coordinates[0][0]>=-640){	    		
    			SouthCollision=true;
				EastCollision=true;
   			}

		}

		// Room 1-2 is a plain rectangle. Each side is an exact-equality line limited to the span
		// between the other two sides.
		if (Level == "1-2"){ //Room 1-2.

   			//Wall Collisions; left to right, top to bottom.
   			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=256+PCSpriteW_0){
    		NorthCollision=true; //North Collision.
   			}

   			if (Coordinates[0][1]==-880+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=256+PCSpriteW_0){
	   		SouthCollision=true;
   			}

   			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=136+PCSpriteH_0 && Coordinates[0][1]>=-880+PCSpriteH_0){
	   		WestCollision=true;
   			}

   			if (Coordinates[0][0]==256+PCSpriteW_0 && Coordinates[0][1]<=136+PCSpriteH_0 && Coordinates[0][1]>=-880+PCSpriteH_0){
	   		EastCollision=true;
   			}

		}

		// Room 1-3 combines straight walls, four slanted corner pieces and, until GameEvent[0] is
		// set, four walls around the same rectangle that NPC_Interaction uses for contact with the
		// Leviathan.
		if (Level == "1-3"){ //Room 1-3.

 			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=96 && Coordinates[0][0]>=-160){
   			NorthCollision=true; //North Collision.
  			}

  			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=192){
   			NorthCollision=true;
  			}

			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=-256 && Coordinates[0][0]>=-384+PCSpriteW_0){
				NorthCollision=true;
			}

  			if (Coordinates[0][1]==-304+PCSpriteH_0 && Coordinates[0][0]<=8 && Coordinates[0][0]>=-64){
   			SouthCollision=true;
  			}

  			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=48+PCSpriteH_0 && Coordinates[0][1]>=-176+PCSpriteH_0){
   			WestCollision=true;
  			}

  			if (Coordinates[0][0]==-384+PCSpriteW_0 && Coordinates[0][1]<=48+PCSpriteH_0 && Coordinates[0][1]>=-176+PCSpriteH_0){
   			EastCollision=true;
  			}

			//Corner brick collisions.

  			if (Coordinates[0][1]<=-Coordinates[0][0]+236+PCSpriteH_0 && Coordinates[0][1]>=-Coordinates[0][0]+232+PCSpriteH_0 && Coordinates[0][0]<=192 && Coordinates[0][0]>=96){
   			NorthCollision=true; //North Collision.
			WestCollision=true; //West Collision.
  			}

  			// Band on y - x from 296 + h to 300 + h. North raises y and east lowers x, and both
  			// raise y - x.
  			if (Coordinates[0][1]<=Coordinates[0][0]+300+PCSpriteH_0 && Coordinates[0][1]>=Coordinates[0][0]+296+PCSpriteH_0 && Coordinates[0][0]<=-160 && Coordinates[0][0]>=-256){
    			NorthCollision=true;
				EastCollision=true; //East Collision.
  			}

  			// The 0.41025 slope makes the right-hand side a double, so the int offset is compared
  			// against a fractional line; the band is 8 units deep.
  			if (Coordinates[0][1]<=Coordinates[0][0]*0.41025-316+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=Coordinates[0][0]*0.41025-324+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=320 && Coordinates[0][0]>=8){
    			SouthCollision=true;
				WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][1]<=-Coordinates[0][0]*0.41025-340+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=-Coordinates[0][0]*0.41025-348+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=-64 && Coordinates[0][0]>=-384){
    			SouthCollision=true;
				EastCollision=true; //East Collision.
  			}

  			// Once NPC_Interaction has set GameEvent[0], these four walls are gone for the rest of
  			// the session.
  			if (GameEvent[0] == false){ //Until event 0 has happened, these walls block the passage.
   			if (Coordinates[0][1]==88+PCSpriteH_0 && Coordinates[0][0]<=32+PCSpriteW_0 && Coordinates[0][0]>=-96-PCSpriteW_0){
    		NorthCollision=true; //North Collision.
	   		}

	   		if (Coordinates[0][1]==240+PCSpriteH_0 && Coordinates[0][0]<=32+PCSpriteW_0 && Coordinates[0][0]>=-96-PCSpriteW_0){
    			SouthCollision=true; //South Collision.
	   		}

	   		if (Coordinates[0][0]==-96-PCSpriteW_0 && Coordinates[0][1]<=240+PCSpriteH_0 && Coordinates[0][1]>=88+PCSpriteH_0){
	    		WestCollision=true; //West Collision.
	   		}

	   		if (Coordinates[0][0]==32+PCSpriteW_0 && Coordinates[0][1]<=240+PCSpriteH_0 && Coordinates[0][1]>=88+PCSpriteH_0){
	    		EastCollision=true; //East Collision.
			}
  			}

		}

		// Room 1-4 has no straight north wall; its northern limit comes only from the corner band,
		// which sets North and West together.
		if (Level == "1-4"){ //Room 1-4.

 			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=192){
   			SouthCollision=true; //South Collision.
  			}

  			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=112+PCSpriteH_0 && Coordinates[0][1]>=16+PCSpriteH_0){
   			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][0]==96+PCSpriteW_0 && Coordinates[0][1]<=208+PCSpriteH_0 && Coordinates[0][1]>=112){
	    		EastCollision=true; //East Collision.
  			}

			//Corner brick collisions.

			if (Coordinates[0][1]<=-Coordinates[0][0]*0.42857+248+PCSpriteH_0 && Coordinates[0][1]>=-Coordinates[0][0]*0.42857+240+PCSpriteH_0 && Coordinates[0][0]<=320 && Coordinates[0][0]>=96){
    			NorthCollision=true; //North Collision.
				WestCollision=true; //West Collision.
			}

			if (Coordinates[0][1]<=-Coordinates[0][0]+192+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=-Coordinates[0][0]+184+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=192+PCSpriteW_0 && Coordinates[0][0]>=96){
    			SouthCollision=true;
				EastCollision=true; //East Collision.
			}

		}

		// Room 1-5 mirrors 1-4: its northern limit also comes only from a slanted band, here
		// setting North and East.
		if (Level == "1-5"){ //Room 1-5.

			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=232 && Coordinates[0][0]>=96+PCSpriteW_0){
   			SouthCollision=true; //South Collision.
  			}

  			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=208+PCSpriteH_0 && Coordinates[0][1]>=112){
   			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][0]==96+PCSpriteW_0 && Coordinates[0][1]<=112+PCSpriteH_0 && Coordinates[0][1]>=16+PCSpriteH_0){
	    		EastCollision=true; //East Collision.
  			}

			//Corner brick collisions.

			if (Coordinates[0][1]<=Coordinates[0][0]-222+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=Coordinates[0][0]-228+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=320 && Coordinates[0][0]>=232-PCSpriteW_0){
    			SouthCollision=true;
				WestCollision=true; //West Collision.
			}

			if (Coordinates[0][1]<=Coordinates[0][0]*0.42857+72+PCSpriteH_0 && Coordinates[0][1]>=Coordinates[0][0]*0.42857+64+PCSpriteH_0 && Coordinates[0][0]<=320 && Coordinates[0][0]>=96){
    			NorthCollision=true; //North Collision.
				EastCollision=true; //East Collision.
			}

		}

		// Room 1-6 is a small rectangle closed by four exact-equality walls.
		if (Level == "1-6"){ //Room 1-6.

			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==164+PCSpriteH_0 && Coordinates[0][0]<=240-PCSpriteW_0 && Coordinates[0][0]>=112+PCSpriteW_0){
   			NorthCollision=true; //North Collision.
  			}

  			if (Coordinates[0][1]==112+PCSpriteH_0 && Coordinates[0][0]<=240-PCSpriteW_0 && Coordinates[0][0]>=112+PCSpriteW_0){
   			SouthCollision=true; //South Collision.
  			}

  			if (Coordinates[0][0]==240-PCSpriteW_0 && Coordinates[0][1]<=176+PCSpriteH_0 && Coordinates[0][1]>=112+PCSpriteH_0){
   			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][0]==112+PCSpriteW_0 && Coordinates[0][1]<=176+PCSpriteH_0 && Coordinates[0][1]>=112+PCSpriteH_0){
	    		EastCollision=true; //East Collision.
  			}

		}

	}

	public void Warptile(){ //Warp tile. Moves the player to the connected room when standing on an exit.

  		int PCSpriteH_0 = PCSprite[0].getHeight(this); //Gets the default height of the player sprite.

  		if (Level == "1-1" && Coordinates[0][1]==-168+PCSpriteH_0 && Coordinates[0][0]<=-304 && Coordinates[0][0]>=-336){
   			Gamemap = GamemapGraphics[1]; //Switches Gamemap to room 2.
   			Coordinates[0][0] = 288; //Sets PC to respective coordinate.
   			Coordinates[0][1] = -872+PCSpriteH_0;
			Coordinates[1][0] = 71; //Resets Item position.
   			Coordinates[1][1] = -212;
	   		Level = "1-2";
	   		LevelNumber = 1;
   			Music(); //If new level, new music.
  		}

  		if (Level == "1-2"){

	   		if (Coordinates[0][1]==-880+PCSpriteH_0 && Coordinates[0][0]<=304 && Coordinates[0][0]>=272){
    			Gamemap = GamemapGraphics[0]; //Switches Gamemap to the start screen/room 1.
    			Coordinates[0][0] = -320; //Sets PC to respective coordinate.
    			Coordinates[0][1] = -176+PCSpriteH_0;
				Coordinates[1][0] = -80; //Resets Item position.
    			Coordinates[1][1] = 2;
	    		Level = "1-1";
				LevelNumber = 0;
    			Music(); //If new level, new music.
	  		}

			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=304 && Coordinates[0][0]>=272){
    			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
    			Coordinates[0][0] = -32; //Sets PC to respective coordinate.
    			Coordinates[0][1] = -296+PCSpriteH_0;
				Coordinates[1][0] = -8; //Resets Item position.
    			Coordinates[1][1] = -68;
				Coordinates[2][0] = 256; //Positions item 3.
    			Coordinates[2][1] = -296+PCSpriteH_0;
	    		Level = "1-3";
				LevelNumber = 2;
    			Music(); //If new level, new music.
	  		}

		}

		if (Level == "1-3"){

	   		if (Coordinates[0][1]==-304+PCSpriteH_0 && Coordinates[0][0]<=-12 && Coordinates[0][0]>=-60){
    	  		Gamemap = GamemapGraphics[1]; //Switches Gamemap to room 2.
    			Coordinates[0][0] = 288; //Sets PC to respective coordinate.
    			Coordinates[0][1] = 128+PCSpriteH_0;
				Coordinates[1][0] = 72; //Resets Item position.
    			Coordinates[1][1] = 38;
	   		 	Level = "1-2";
				LevelNumber = 1;
    			Music(); //If new level, new music.
	  		}

  			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=288 && Coordinates[0][0]>=256){
   			Gamemap = GamemapGraphics[3]; //Switches Gamemap to room 4.
   			Coordinates[0][0] = 272; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 24+PCSpriteH_0;
			Coordinates[1][0] = 68; //Resets Item position.
   			Coordinates[1][1] = 12;
   			Level = "1-4";
			LevelNumber = 3;
   			Music(); //If new level, new music.
  			}

  			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=-320 && Coordinates[0][0]>=-352){
   			Gamemap = GamemapGraphics[4]; //Switches Gamemap to room 5.
   			Coordinates[0][0] = 144; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 24+PCSpriteH_0;
			Coordinates[1][0] = 36; //Resets Item position.
   			Coordinates[1][1] = 12;
   			Level = "1-5";
			LevelNumber = 4;
   			Music(); //If new level, new music.
  			}

			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=0 && Coordinates[0][0]>=-64){
    			Gamemap = GamemapGraphics[5]; //Switches Gamemap to room 6.
    			Coordinates[0][0] = 176; //Sets PC to respective coordinate.
    			Coordinates[0][1] = 120+PCSpriteH_0;
				Coordinates[1][0] = 64; //Resets Item position.
    			Coordinates[1][1] = 52;
	    		Level = "1-6";
				LevelNumber = 5;
    			Music(); //If new level, new music.
	  		}

		}

		if (Level == "1-4" && Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=288 && Coordinates[0][0]>=256){ //Only way out is back to south gate.
   			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
   			Coordinates[0][0] = 272; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 32+PCSpriteH_0;
			Coordinates[1][0] = 68; //Resets Item position.
   			Coordinates[1][1] = 14;
			Coordinates[2][0] = 560; //Positions item 3.
   			Coordinates[2][1] = 32+PCSpriteH_0;
			Level = "1-3";
			LevelNumber = 2;
   			Music(); //If new level, new music.
		}

		if (Level == "1-5" && Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=160 && Coordinates[0][0]>=128){ //Only way out is back to south gate.
   			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
   			Coordinates[0][0] = -336; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 32+PCSpriteH_0;
			Coordinates[1][0] = -84; //Resets Item position.
   			Coordinates[1][1] = 14;
			Coordinates[2][0] = -48; //Positions item 3.
   			Coordinates[2][1] = 32+PCSpriteH_0;
			Level = "1-3";
			LevelNumber = 2;
   			Music(); //If new level, new music.
		}

		if (Level == "1-6" && Coordinates[0][1]==112+PCSpriteH_0 && Coordinates[0][0]<=208 && Coordinates[0][0]>=144){ //Only way out is back to west gate.
   			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
   			Coordinates[0][0] = -32; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 124+PCSpriteH_0;
			Coordinates[1][0] = -8; //Resets Item position.
   			Coordinates[1][1] = 37;
			Coordinates[2][0] = 256; //Positions item 3.
		    Coordinates[2][1] = 124+PCSpriteH_0;
			Level = "1-3";
			LevelNumber = 2;
   			Music(); //If new level, new music.
		}

	}

    public void NPC_Interaction()
    {
        NPCCollision = false; // NPC Collision flag setting
    	NPCScript[0] = ""; // NPC String Initialization
        NPCScript[1] = ""; // NPC String Initialization
        NPCScript[2] = ""; // NPC String Initialization
        NPCScript[3] = ""; // NPC String Initialization
		int PCSpriteW_0 = PCSprite[0].getWidth(this);
		int PCSpriteH_0 = PCSprite[0].getHeight(this);        
        if (Level == "1-1")
        {
        	
        }
        if (Level == "1-2")
        {

        }
        if (Level == "1-3")
        {
        	// Player touching any edge of the Leviathan's area
        	if((!GameEvent[0]&&Coordinates[0][1]==88+PCSpriteH_0&&Coordinates[0][0]<=32+PCSpriteW_0&&Coordinates[0][0]>=-96-PCSpriteW_0)||(Coordinates[0][1]==240+PCSpriteH_0&&Coordinates[0][0]<=32+PCSpriteW_0&&Coordinates[0][0]>=-96-PCSpriteW_0)||(Coordinates[0][0]==-96-PCSpriteW_0&&Coordinates[0][1]<=240+PCSpriteH_0&&Coordinates[0][1]>=88+PCSpriteH_0)||(Coordinates[0][0]==32+PCSpriteW_0&&Coordinates[0][1]<=240+PCSpriteH_0&&Coordinates[0][1]>=88+PCSpriteH_0))
        	{
        		NPCCollision = true;
        		if(NPC == 1)
        		{
        			NPCScript[0] = "I am Leviathan, creator of this realm and master over the elements of water and ice.";
        			NPCScript[1] = "Welcome to my domain young Fenrir, i have awaited your arrival for some time now.";
        			NPCScript[2] = "You have come a long way and yet know so little of your origins.";
        			NPCScript[3] = "The path ahead is treacherous, you may not pass unless deemed worthy.";
        		}
        		if(NPC == 2)
        		{
        			NPCScript[0] = ".";
        			NPCScript[1] = "..";
        			NPCScript[2] = "...";
        			NPCScript[3] = "Welcome to the beginning of the end.";
        		}
        		if(NPC == 3)
        		{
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
        		if(NPC == 5)
        		{
        			NPCScript[0] = "You are a worthy adversary, you may pass..";
        			NPCScript[1] = "";
        			NPCScript[2] = "-The Leviathan's serpentine body tears violently through the wall's foundation";
        			NPCScript[3] = "and open's up a new passage-";
        		}
        		if (NPC == 6)
        		{
        			NPC=0;
        			GameEvent[0] = true;
        			GameworldGraphicsAllocation[2][1][9][0] = 7;
        			GameworldGraphicsAllocation[2][3][9][0] = 8;
        		}
        	}
        }
        if (Level == "1-4")
        {	
        	if(GameEvent[1])
        	{
        		NPCCollision = true;
        		if(NPC==1)
        		{
        			NPCScript[0] = "I am a stellar being that inhabits this room.";
        			NPCScript[1] = "";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPCScript[0] = "You look weary young one.";
        			NPCScript[1] = "If you rest here for a while you should fully recover.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==3)
        		{
        			NPCScript[0] = "I will permit you refuge here if you share your currency with me.";
        			// Price: per party member, missing stat [4] / 20 plus missing stat [6] / 2, plus 2
        			if(PlayerCount==1) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+2) + " should be a sufficient amount for my services.";
    				if(PlayerCount==2) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+4) + " should be a sufficient amount for my services.";
    				if(PlayerCount==3) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+(((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2))+6) + " should be a sufficient amount for my services.";
    				if(PlayerCount==4) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+(((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2))+(((BStats[3][3]-BStats[3][4])/20)+((BStats[3][5]-BStats[3][6])/2))+8) + " should be a sufficient amount for my services.";
        			NPCScript[2] = ">Accept";
        			NPCScript[3] = ">Refuse";
        		}
        		if(NPC==4)
        		{
        			if(NPCChoice==0)
        			{
        				// Every party member is checked to decide whether any healing is needed.
        				if(BStats[0][4]==BStats[0][3]&&BStats[0][6]==BStats[0][5]&&(PlayerCount<2||BStats[1][4]==BStats[1][3]&&BStats[1][6]==BStats[1][5])&&(PlayerCount<3||BStats[2][4]==BStats[2][3]&&BStats[2][6]==BStats[2][5])&&(PlayerCount<4||BStats[3][4]==BStats[3][3]&&BStats[3][6]==BStats[3][5]))
        				{
        					NPC = 5;
        				}
        				if(NPC!=5)
        				{
        					if(PlayerCount==1&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+2)<0||PlayerCount==2&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+4)<0||PlayerCount==3&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+(((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2))+6)<0||PlayerCount==4&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+(((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2))+(((BStats[3][3]-BStats[3][4])/20)+((BStats[3][5]-BStats[3][6])/2))+8)<0) NPC = 7;
        					if(PlayerCount==1&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+2)>=0||PlayerCount==2&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+4)>=0||PlayerCount==3&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+(((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2))+6)>=0||PlayerCount==4&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+(((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2))+(((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2))+(((BStats[3][3]-BStats[3][4])/20)+((BStats[3][5]-BStats[3][6])/2))+8)>=0) 
        					{
        						NPC = 9;
        						if(PlayerCount>=1)
        						{
        							Currency -= ((BStats[0][3]-BStats[0][4])/20)+((BStats[0][5]-BStats[0][6])/2)+2;
        							BStats[0][4] = BStats[0][3];
        							BStats[0][6] = BStats[0][5];
            					}
        						if(PlayerCount>=2) 
        						{
        							Currency -= ((BStats[1][3]-BStats[1][4])/20)+((BStats[1][5]-BStats[1][6])/2)+2;
        							BStats[1][4] = BStats[1][3];
        							BStats[1][6] = BStats[1][5];
        						}
        						if(PlayerCount>=3) 
        						{
               						Currency -= ((BStats[2][3]-BStats[2][4])/20)+((BStats[2][5]-BStats[2][6])/2)+2;
               						BStats[2][4] = BStats[2][3];
        							BStats[2][6] = BStats[2][5];
               					}
        						if(PlayerCount==4) 
        						{
        							Currency -= ((BStats[3][3]-BStats[3][4])/20)+((BStats[3][5]-BStats[3][6])/2)+2;
        							BStats[3][4] = BStats[3][3];
        							BStats[3][6] = BStats[3][5];
        						}
        					}
        				}
        			}
        			if(NPCChoice==1) NPC = 12;
        		}
        		if(NPC==5)
        		{
        			NPCScript[0] = "It appears you do not need my aid young one.";
        			NPCScript[1] = "Return to me when circumstances change.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==6)
        		{
        			NPC=0;
        		}
        		if(NPC==7)
        		{
        			NPCScript[0] = "You have not the currency needed for my services.";
        			NPCScript[1] = "I'm afraid i can be of no help to you.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==8)
        		{
        			NPC=0;
        		}
        		if(NPC==9)
        		{
        			NPCScript[0] = "-The currency flies from Fenrir's outstretched hand and into his body";
        			NPCScript[1] = "a luminescent glow indicating a equilibrium being formed as the";
        			NPCScript[2] = "currency transmutes into healing energy, causing Fenrir to fully recover-";
        			NPCScript[3] = "";
        		}
        		if(NPC==10)
        		{
        			NPCScript[0] = "I have done what i can.";
        			NPCScript[1] = "Farewell.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==11)
        		{
        			NPC=0;
        		}
        		if(NPC==12)
        		{
        			NPCScript[0] = "Do return if you ever change your mind.";
        			NPCScript[1] = "I will always be here.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==13)
        		{
        			NPC=0;
        		}
        	}
        	if(!GameEvent[1])
        	{
        		NPCCollision = true;
        		if(NPC==0) NPC++;
        		if(NPC==1)
        		{
            		NPCScript[0] = "You sense the presence of a sentient aura in the room.";
            		NPCScript[1] = "";
            		NPCScript[2] = "";
            		NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPC=0;
        			GameEvent[1] = true;
        		}
        	}
        }
        if(Level == "1-5")
        {
        	if(!GameEvent[2]) 
        	{
        		NPCCollision = true;
        		if(NPC==0) NPC++;
        		if(NPC==1)
        		{
            		NPCScript[0] = "You sense the lingering aura of a sentience no longer present.";
            		NPCScript[1] = "";
            		NPCScript[2] = "";
            		NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPC=0;
        			GameEvent[2] = true;
        		}
        	}
        }
        if(Level == "1-6")
        {
        	if(!GameEvent[3]) 
        	{
        		NPCCollision = true;
        		if(NPC==0) NPC++;
        		if(NPC==1)
        		{
            		NPCScript[0] = "The staircase ahead has fallen away due to era's of decay.";
            		NPCScript[1] = "You can go no further.";
            		NPCScript[2] = "";
            		NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPC=0;
        			GameEvent[3] = true;
        		}
        	}
        }
        if(NPCCollision == false)
        {
        	NPC = 0;
        }
        if(NPCCollision)
        {
        	if(BS_Enter&&!BS_Trigger)
        	{
        		NPC++;
        		TriggerValue = 10;
        		BS_Trigger = true;
        	}
        }
        if(BS_Trigger)
        {
        	Trigger++;
        	if(Trigger==TriggerValue)
        	{
        		Trigger = 0;
        		BS_Trigger = false;
        	}
        }
    }

    public void Menu_System() {
        if ((MS_Cancel || (MS_Enter && MenuSelect[0] == 4)) && (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && !MS_Trigger)) {
            Gameplay_Module[2] = false;
            Gameplay_Module[1] = true;
        }

        if (MS_Enter && !MS_Trigger) {
            MS_Trigger = true;
            TriggerValue = 10;

            if (MenuActive[3] && (MenuSelect[0] == 1 && (MenuSelect[2] >= 1 && MenuSelect[2] <= 3))) {
                BattleAction[0] = MenuSelect[1];
                BattleAction[1] = MenuSelect[2];
                BattleAction[2] = MenuSelect[3];
                BattleAction[3] = MenuSelect[4];
                BattleActionInstance.BattleActionGeneration();
                InventoryInstance.InventoryGeneration();
                if ((PlayerCount == 1 && BStats[0][4] <= 0) ||
                    (PlayerCount == 2 && (BStats[0][4] <= 0 && BStats[1][4] <= 0)) ||
                    (PlayerCount == 3 && (BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0)) ||
                    (PlayerCount == 4 && (BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0 && BStats[3][4] <= 0))) {
                    Gameplay_Module[2] = false;
                    Gameplay_Module[4] = true;
                }
            }

            if (MenuActive[3] && (MenuSelect[0] == 3 && MenuSelect[2] == 0)) {
                BattleAction[0] = MenuSelect[1];
                BattleAction[1] = 3;
                BattleAction[2] = MenuSelect[3];
                BattleAction[3] = MenuSelect[4];
                BattleActionInstance.BattleActionGeneration();
                InventoryInstance.InventoryGeneration();
            }

            if (MenuActive[3] && (MenuSelect[0] == 3 && MenuSelect[2] == 1)) {
                MenuActive[3] = false;
                MS_Enter = false;
                PCInventoryBufferName = PCInventoryName[MenuSelect[3]][0];
                PCInventoryName[MenuSelect[3]][0] = PCInventoryName[MenuSelect[4]][0];
                PCInventoryName[MenuSelect[4]][0] = PCInventoryBufferName;
                PCInventoryBufferValue = PCInventoryValue[MenuSelect[3]][0];
                PCInventoryValue[MenuSelect[3]][0] = PCInventoryValue[MenuSelect[4]][0];
                PCInventoryValue[MenuSelect[4]][0] = PCInventoryBufferValue;
                InventoryInstance.InventoryGeneration();
            }

            if (MenuActive[2] && !MenuActive[3] && (MenuSelect[0] == 3 && MenuSelect[2] == 2)) {
                PCInventoryName[MenuSelect[3]][0] = "";
                PCInventoryName[MenuSelect[3]][1] = "";
                PCInventoryValue[MenuSelect[3]][0] = 0;
                PCInventoryValue[MenuSelect[3]][1] = 0;
            }

            if (MS_Enter && (MenuActive[2] && !MenuActive[3] && (MenuSelect[0] == 1 &&
                    (MenuSelect[2] >= 1 && MenuSelect[2] <= 3) &&
                    (PCSubActionActive[MenuSelect[1]][MenuSelect[2] - 1][MenuSelect[3]] && MenuSelect[2] != 3 ||
                     PCInventoryValue[MenuSelect[3]][0] > 0 && MenuSelect[2] == 3) ||
                    (MenuSelect[0] == 3 &&
                        ((MenuSelect[2] == 0 && PCInventoryValue[MenuSelect[3]][0] > 0) || (MenuSelect[2] == 1)))))) {
                MenuActive[3] = true;
                MenuSelect[4] = 0;
            }

            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 2) {
                MenuActive[2] = false;

                if (MS_Enter && MenuSelect[2] == 0 && PCInventoryName[MenuSelect[3]][1] == "Equippable Weapon") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][0] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][0];
                                PCInventoryValue[Increment][0]++;
                                PCInventoryCheck[0] = false;
                            }
                            Increment++;
                        }
                    }
                    PCEquipmentName[MenuSelect[1]][0] = PCInventoryName[MenuSelect[3]][0];
                    PCInventoryValue[MenuSelect[3]][0]--;
                    PCEquipmentValue[MenuSelect[1]][0][0] = PCInventoryValue[MenuSelect[3]][1];
                    PCEquipmentValue[MenuSelect[1]][0][1] = PCInventoryValue[MenuSelect[3]][2];
                    InventoryInstance.InventoryGeneration();
                }

                if (MS_Enter && MenuSelect[2] == 0 && PCInventoryName[MenuSelect[3]][1] != "Equippable Weapon") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][0] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][0];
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

                if (MS_Enter && MenuSelect[2] == 1 && PCInventoryName[MenuSelect[3]][1] == "Equippable Armour") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][1] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][1];
                                PCInventoryValue[Increment][0]++;
                                PCInventoryCheck[0] = false;
                            }
                            Increment++;
                        }
                    }
                    PCEquipmentName[MenuSelect[1]][1] = PCInventoryName[MenuSelect[3]][0];
                    PCInventoryValue[MenuSelect[3]][0]--;
                    PCEquipmentValue[MenuSelect[1]][1][0] = PCInventoryValue[MenuSelect[3]][1];
                    PCEquipmentValue[MenuSelect[1]][1][1] = PCInventoryValue[MenuSelect[3]][2];
                    InventoryInstance.InventoryGeneration();
                }

                if (MS_Enter && MenuSelect[2] == 1 && PCInventoryName[MenuSelect[3]][1] != "Equippable Armour") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][1] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][1];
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

                if (MS_Enter && MenuSelect[2] == 2 && PCInventoryName[MenuSelect[3]][1] == "Equippable Shield") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][2] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][2];
                                PCInventoryValue[Increment][0]++;
                                PCInventoryCheck[0] = false;
                            }
                            Increment++;
                        }
                    }
                    PCEquipmentName[MenuSelect[1]][2] = PCInventoryName[MenuSelect[3]][0];
                    PCInventoryValue[MenuSelect[3]][0]--;
                    PCEquipmentValue[MenuSelect[1]][2][0] = PCInventoryValue[MenuSelect[3]][1];
                    PCEquipmentValue[MenuSelect[1]][2][1] = PCInventoryValue[MenuSelect[3]][2];
                    InventoryInstance.InventoryGeneration();
                }

                if (MS_Enter && MenuSelect[2] == 2 && PCInventoryName[MenuSelect[3]][1] != "Equippable Shield") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][2] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][2];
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

                BStats[MenuSelect[1]][7] = BStatsStore[MenuSelect[1]][0];
                BStats[MenuSelect[1]][8] = BStatsStore[MenuSelect[1]][1];

                if (PCEquipmentName[MenuSelect[1]][0] != "") {
                    BStats[MenuSelect[1]][7] = (BStats[MenuSelect[1]][7] + PCEquipmentValue[MenuSelect[1]][0][0]) *
                            PCEquipmentValue[MenuSelect[1]][0][1] / 100;
                }
                if (PCEquipmentName[MenuSelect[1]][1] != "") {
                    BStats[MenuSelect[1]][8] = (BStats[MenuSelect[1]][8] + PCEquipmentValue[MenuSelect[1]][1][0]) *
                            PCEquipmentValue[MenuSelect[1]][1][1] / 100;
                }
                if (PCEquipmentName[MenuSelect[1]][2] != "") {
                    BStats[MenuSelect[1]][8] = (BStats[MenuSelect[1]][8] + PCEquipmentValue[MenuSelect[1]][2][0]) *
                            PCEquipmentValue[MenuSelect[1]][2][1] / 100;
                }
            }

            if (MS_Enter && (MenuActive[1] && !MenuActive[2] && !MenuActive[3] && (MenuSelect[0] == 0 ||
                    (MenuSelect[0] == 1 && (MenuSelect[2] >= 1 && MenuSelect[2] <= 3)) ||
                    MenuSelect[0] == 2 || MenuSelect[0] == 3))) {
                MenuActive[2] = true;
            }

            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3]) {
                MenuActive[1] = true;
            }

            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] &&
                    (MenuSelect[0] >= 0 && MenuSelect[0] <= 2)) {
                MenuActive[0] = true;
            }

            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3) {
                MenuActive[1] = true;
            }

            MS_Enter = false;
        }

        if (MS_Cancel && !MS_Trigger) {
            MS_Cancel = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3]) {
                MenuActive[0] = false;
            }
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3]) {
                MenuActive[1] = false;
            }
            if (MenuActive[2] && !MenuActive[3]) {
                MenuActive[2] = false;
            }
            if (MenuActive[3]) {
                MenuActive[3] = false;
            }
        }

        if (MS_Select_Up && !MS_Trigger) {
            MS_Select_Up = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] > 0) {
                MenuSelect[0]--;
            }
            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[1] > 0) {
                MenuSelect[1]--;
            }
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] &&
                    ((MenuSelect[0] == 0 && MenuSelect[2] > 0) ||
                     (MenuSelect[0] == 1 && MenuSelect[2] > 0) ||
                     (MenuSelect[0] == 2 && MenuSelect[2] > 0))) {
                MenuSelect[2]--;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 0 && MenuSelect[1] > 0) {
                MenuSelect[1]--;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[3] > 3) {
                MenuSelect[3] = MenuSelect[3] - 4;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 2 && MenuSelect[3] > 2) {
                MenuSelect[3] = MenuSelect[3] - 3;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[3] > 5) {
                MenuSelect[3] = MenuSelect[3] - 6;
            }
            if (MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[4] > 0) {
                MenuSelect[4]--;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 0 && MenuSelect[4] > 0) {
                MenuSelect[4]--;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] > 5) {
                MenuSelect[4] = MenuSelect[4] - 6;
            }
        }

        if (MS_Select_Down && !MS_Trigger) {
            MS_Select_Down = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] < 4) {
                MenuSelect[0]++;
            }
            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[1] < PlayerCount - 1) {
                MenuSelect[1]++;
            }
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] &&
                    ((MenuSelect[0] == 0 && MenuSelect[2] < 4) ||
                     (MenuSelect[0] == 1 && MenuSelect[2] < 4) ||
                     (MenuSelect[0] == 2 && MenuSelect[2] < 2))) {
                MenuSelect[2]++;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 0 && MenuSelect[1] < PlayerCount - 1) {
                MenuSelect[1]++;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[3] < 16) {
                MenuSelect[3] = MenuSelect[3] + 4;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 2 && MenuSelect[3] < 17) {
                MenuSelect[3] = MenuSelect[3] + 3;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[3] < 14) {
                MenuSelect[3] = MenuSelect[3] + 6;
            }
            if (MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[4] < PlayerCount - 1) {
                MenuSelect[4]++;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 0 && MenuSelect[4] < PlayerCount - 1) {
                MenuSelect[4]++;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] < 14) {
                MenuSelect[4] = MenuSelect[4] + 6;
            }
        }

        if (MS_Select_Left && !MS_Trigger) {
            MS_Select_Left = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] > 0) {
                MenuSelect[2]--;
            }
            if (MenuActive[2] && !MenuActive[3] && ((MenuSelect[0] == 1 && MenuSelect[3] > 0) ||
                    (MenuSelect[0] == 2 && MenuSelect[3] > 0) ||
                    (MenuSelect[0] == 3 && MenuSelect[3] > 0))) {
                MenuSelect[3]--;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] > 0) {
                MenuSelect[4]--;
            }
        }

        if (MS_Select_Right && !MS_Trigger) {
            MS_Select_Right = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] < 2) {
                MenuSelect[2]++;
            }
            if (MenuActive[2] && !MenuActive[3] && ((MenuSelect[0] == 1 && MenuSelect[3] < 19) ||
                    (MenuSelect[0] == 2 && MenuSelect[3] < 19) ||
                    (MenuSelect[0] == 3 && MenuSelect[3] < 19))) {
                MenuSelect[3]++;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] < 19) {
                MenuSelect[4]++;
            }
        }

        if (MS_Trigger) {
            Trigger++;
            if (Trigger == TriggerValue) {
                Trigger = 0;
                MS_Trigger = false;
            }
        }

        // Reset menu selection and state while the menu module is inactive
        if (!Gameplay_Module[2]) {
            Increment = 0;
            while (Increment <= 4) {
                MenuSelect[Increment] = 0;
                Increment++;
            }
            Increment = 0;
            while (Increment <= 3) {
                MenuActive[Increment] = false;
                Increment++;
            }
        }
    }

	public void Battle_System() {

		// Random Encounter
		if (Gameplay_Module[1] == true
				&& (Level == "1-1" || Level == "1-2" || Level == "1-3")) {
			Battle_Counter = (int) (Math.random() * 100 + 1);

			if (Battle_Counter == 100) {
				Gameplay_Module[1] = false;
				Gameplay_Module[3] = true;
				BS_Enemy_Select = true;
				Music();
				DirectionNorth = false;
				DirectionSouth = false;
				DirectionWest = false;
				DirectionEast = false;
			}
		}
		// Battle System Operational Code
		if (Gameplay_Module[3] == true) {
			if (BS_Enemy_Select == true) {

				BS_Enemy_Select = false;
				Increment = 0;
				do {

					if (PCStatus[Increment][0] == false
							&& PCStatus[Increment][1] == false) {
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
					if (PCStatus[Increment][0] == true
							&& PCStatus[Increment][1] == false) {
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
					if (PCStatus[Increment][0] == true
							&& PCStatus[Increment][1] == true) {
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

					TargetSelect[Increment][0] = 4;
					TargetSelect[Increment][1] = 0;
					TargetSelect[Increment][2] = 0;

					ActionSelect[Increment][0] = 0;
					ActionSelect[Increment][1] = 0;
					ActionSelect[Increment][2] = 0;

					SubActionSelect[Increment][0][0] = 0;
					SubActionSelect[Increment][0][1] = 0;
					SubActionSelect[Increment][0][2] = 0;

					SubActionSelect[Increment][1][0] = 0;
					SubActionSelect[Increment][1][1] = 0;
					SubActionSelect[Increment][1][2] = 0;

					SubActionSelect[Increment][2][0] = 0;
					SubActionSelect[Increment][2][1] = 0;
					SubActionSelect[Increment][2][2] = 0;
					CombatantNumber[0][Increment] = 4;
					CombatantNumber[1][Increment] = 4;
					CombatantPresent[0][Increment] = false;
					CombatantPresent[1][Increment] = false;
					Exp[Increment] = 0;
					ExpBonus[Increment] = 0;
					InventoryReward[Increment] = "";
					Increment++;
				} while (Increment <= 3);
				Increment = 0;
				do {

					DisplayEffect[1][Increment] = 0;
					Increment++;
				} while (Increment <= 7);

				BS_Action = false;
				TargetSelectActive = false;
				SubMenuActive = false;
				Pause[0] = false;
				Pause[1] = false;
				BS_Animation = false;
				PC_Animation_Type = null;
				BS_Trigger = false;
				Trigger = 0;

				if (BS_Challenge == false) {
					Increment = 0;
					do {

						if (Increment < EnemyCount) {

							BStats[(Increment) + 4][4] = 0;
						}

						Increment++;
					} while (Increment <= 3);

					EnemyCount = (int) (Math.random() * 4 + 1);

					if (EnemyCount >= 1) {
						EncounterInstance.EncounterGeneration();

						NameSpace[4] = NameSpace[8];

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
						InventoryReward[0] = InventoryBuffer;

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
						InventoryReward[1] = InventoryBuffer;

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
						InventoryReward[2] = InventoryBuffer;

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
						InventoryReward[3] = InventoryBuffer;
					}
				}

				if (BS_Challenge == true) {
					EncounterInstance.EncounterGeneration();
				}

				if (InventoryReward[0] == "" || InventoryReward[1] == ""
						|| InventoryReward[2] == "") {
					if (InventoryReward[2] == "") {
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
					if (InventoryReward[1] == "") {
						InventoryReward[1] = InventoryReward[2];
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
					if (InventoryReward[0] == "") {
						InventoryReward[0] = InventoryReward[1];
						InventoryReward[1] = InventoryReward[2];
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
				}

				Increment = 0;
				while (Increment < PlayerCount) {
					BStats[Increment][18] = (int) (Math.random() * 50000 + 1);
					BStats[Increment][19] = 0;

					for (int N = 1; N <= BStats[Increment][15]; N++) {
						BStats[Increment][19] = BStats[Increment][19]
								+ 100 / N;
					}
					Increment++;
				}
				Increment = 0;
				while (Increment < EnemyCount) {
					BStats[Increment + 4][18] = (int) (Math.random() * 50000 + 1);
					BStats[Increment + 4][19] = 0;

					for (int N = 1; N <= BStats[Increment + 4][15]; N++) {
						BStats[Increment + 4][19] = BStats[Increment + 4][19]
								+ 100 / N;
					}
					Increment++;
				}
			}

			// Player Turn
			if (Pause[0] == false && Pause[1] == false) {
				if (BStats[CombatantNumber[0][0]][18] == 50000
						&& BStats[CombatantNumber[0][0]][4] > 0
						&& CombatantNumber[0][0] != 4) {
					Increment = 0;
					do {
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& TargetSelect[CombatantNumber[0][0]][0] + 1 < EnemyCount + 4) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}

						Increment++;
					} while (Increment <= 6);
					Increment = 0;
					do {
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& BStats[Increment][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0] = Increment;
						}

						Increment++;
					} while (Increment <= 7);

					// Player Action
					BattleAction[0] = CombatantNumber[0][0];
					BattleAction[1] = ActionSelect[CombatantNumber[0][0]][0];
					if (BattleAction[1] >= 1 && BattleAction[1] <= 3) {
						BattleAction[2] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0];
					}
					BattleAction[3] = TargetSelect[CombatantNumber[0][0]][0];

					BattleActionInstance.BattleActionGeneration();

					// Enter Button
					if (BS_Enter == true && BS_Trigger == false) {
						BS_Enter = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (ActionSelect[CombatantNumber[0][0]][0] == 0) {

							TargetSelectActive = true;
						}

						if (ActionSelect[CombatantNumber[0][0]][0] >= 1
								&& ActionSelect[CombatantNumber[0][0]][0] <= 3) {

							if (SubMenuActive == true
									&& (PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]] == true
											&& ActionSelect[CombatantNumber[0][0]][0] >= 1 && ActionSelect[CombatantNumber[0][0]][0] <= 2 || PCInventoryValue[SubActionSelect[CombatantNumber[0][0]][2][0]][0] > 0
											&& ActionSelect[CombatantNumber[0][0]][0] == 3)) {
								TargetSelectActive = true;
							}

							if (SubMenuActive == false) {
								SubMenuActive = true;
							}
						}
					}

					// Cancel Button
					if (BS_Cancel == true && BS_Trigger == false) {
						BS_Cancel = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// Cancel at the top level moves the head of the party queue to its tail
						// and flags it in CombatantPresent. For example, [0, 1, 2] becomes [1, 2, 0].
						// This happens only when a second queue slot is filled.
						if (TargetSelectActive == false && SubMenuActive == false
								&& CombatantNumber[0][1] != 4) {
							CombatantBuffer = CombatantNumber[0][0];
							Increment = 0;
							while (Increment < PlayerCount - 1) {
								CombatantNumber[0][Increment] = CombatantNumber[0][Increment + 1];
								CombatantPresent[0][Increment] = CombatantPresent[0][Increment + 1];
								Increment++;
							}
							CombatantNumber[0][PlayerCount - 1] = CombatantBuffer;
							CombatantPresent[0][PlayerCount - 1] = true;
						}
						if ((ActionSelect[CombatantNumber[0][0]][0] == 0 || ActionSelect[CombatantNumber[0][0]][0] == 4)
								&& TargetSelectActive == true) {
							TargetSelectActive = false;
						}
						if (ActionSelect[CombatantNumber[0][0]][0] >= 1
								&& ActionSelect[CombatantNumber[0][0]][0] <= 3) {
							if (SubMenuActive == true && TargetSelectActive == false) {
								SubMenuActive = false;
							}
							if (TargetSelectActive == true) {
								TargetSelectActive = false;
							}
						}
					}
					// Select Up Button
					if (BS_Select_Up == true && BS_Trigger == false && TargetSelectActive == false) {
						BS_Select_Up = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (SubMenuActive == false) {

							if (ActionSelect[CombatantNumber[0][0]][1] == 0 && ActionSelect[CombatantNumber[0][0]][2] != 0) {
								ActionSelect[CombatantNumber[0][0]][0] = ActionSelect[CombatantNumber[0][0]][0] - 1;
								ActionSelect[CombatantNumber[0][0]][2] = ActionSelect[CombatantNumber[0][0]][2] - 1;
							}
							if (ActionSelect[CombatantNumber[0][0]][1] >= 1) {
								ActionSelect[CombatantNumber[0][0]][0] = ActionSelect[CombatantNumber[0][0]][0] - 1;
								ActionSelect[CombatantNumber[0][0]][1] = ActionSelect[CombatantNumber[0][0]][1] - 1;
							}
						}
						if (SubMenuActive == true) {
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] >= 2) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] - 2;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 0 && SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 0) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] - 1;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] >= 1) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] - 1;
							}
						}
					}
					// Select Down Button
					if (BS_Select_Down == true && BS_Trigger == false && TargetSelectActive == false) {
						BS_Select_Down = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (SubMenuActive == false) {

							if (ActionSelect[CombatantNumber[0][0]][1] == 3 && ActionSelect[CombatantNumber[0][0]][2] != 1 && SubMenuActive == false) {
								ActionSelect[CombatantNumber[0][0]][0] = ActionSelect[CombatantNumber[0][0]][0] + 1;
								ActionSelect[CombatantNumber[0][0]][2] = ActionSelect[CombatantNumber[0][0]][2] + 1;
							}
							if (ActionSelect[CombatantNumber[0][0]][1] <= 2 && SubMenuActive == false) {
								ActionSelect[CombatantNumber[0][0]][0] = ActionSelect[CombatantNumber[0][0]][0] + 1;
								ActionSelect[CombatantNumber[0][0]][1] = ActionSelect[CombatantNumber[0][0]][1] + 1;
							}
						}
						if (SubMenuActive == true) {
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] <= 17) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] + 2;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 5 && SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 4) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] + 1;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] <= 4) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] + 1;
							}
						}
					}
					// Select Left Button
					if (BS_Select_Left == true && BS_Trigger == false && TargetSelectActive == false && SubMenuActive == true) {
						BS_Select_Left = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] >= 1) {
							SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] = SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] - 1;
							if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] % 2 == 1) {
								if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] == 0 && SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][2] != 0) {
									SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][2] = SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][2] - 1;
								}
								if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] >= 1) {
									SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] = SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] - 1;
								}
							}
						}
					}
					// Select Right Button
					if (BS_Select_Right == true && BS_Trigger == false && TargetSelectActive == false && SubMenuActive == true) {
						BS_Select_Right = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] <= 18) {
							SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] = SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] + 1;
							if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][0] % 2 == 0) {
								if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] == 5 && SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][2] != 4) {
									SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][2] = SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][2] + 1;
								}
								if (SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] <= 4) {
									SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] = SubActionSelect[CombatantNumber[0][0]][(ActionSelect[CombatantNumber[0][0]][0] - 1)][1] + 1;
								}
							}
						}
					}
					// Select Left Button (target select)
					if (BS_Select_Left == true && BS_Trigger == false && TargetSelectActive == true) {
						BS_Select_Left = false;
						BS_Trigger = true;
						TriggerValue = 10;

						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0]--;
						}
						Increment = 0;
						do {

							if (TargetSelect[CombatantNumber[0][0]][0] < 0) {
								TargetSelect[CombatantNumber[0][0]][0] = 7;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]--;
							}

							Increment++;
						} while (Increment <= 5);

						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = PlayerCount - 1;
						}

					}
					// Select Right Button (target select)
					if (BS_Select_Right == true && BS_Trigger == false && TargetSelectActive == true) {
						BS_Select_Right = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}
						Increment = 0;
						do {
							if (TargetSelect[CombatantNumber[0][0]][0] > 7) {
								TargetSelect[CombatantNumber[0][0]][0] = 0;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]++;
							}
							Increment++;
						} while (Increment <= 5);

						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = 4;
						}

					}
				}

				// Enemy Turn
				// Only while a party member is still standing.
				if (BStats[CombatantNumber[1][0] + 4][18] == 50000 && BStats[CombatantNumber[1][0] + 4][4] > 0
						&& (BStats[0][4] > 0 || PlayerCount > 1 && BStats[1][4] > 0 || PlayerCount > 2 && BStats[2][4] > 0 || PlayerCount > 3 && BStats[3][4] > 0)) {
					Effect = 0;

					BS_Action = true;
					BS_Animation = true;
					PC_Animation_Type = "Damage";

					// Enemy Target Select
					do {
						// The enemy retries random party indices 0 to PlayerCount - 1 until it
						// finds one with HP above 0. The turn starts only while one is living, so
						// this loop ends.
						TargetSelect[CombatantNumber[1][0]][1] = (int) (Math.random() * PlayerCount);
					} while (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] <= 0);
					PCTargetAnimated = TargetSelect[CombatantNumber[1][0]][1];

					// Enemy Normal Attack
					D_Stat[0] = Math.random() * 2 + 1;
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];

					D_Stat[1] = Math.random() * 2 + 1;
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];

					HitChance = ((BStats[CombatantNumber[1][0] + 4][11] * I_Stat[0] / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][12] * I_Stat[1] / 1000)));

					if (HitChance > 0) {

						D_Stat[0] = Math.random() * 2 + 1;
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];

						D_Stat[1] = Math.random() * 2 + 1;
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];

						CriticalChance = (int) (Math.random() * 100 + 1);
						if (CriticalChance >= BStats[CombatantNumber[1][0] + 4][16] && CriticalChance <= 100) {

							Effect = ((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0] / 1000) - (BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1] / 1000));
						}

						if (CriticalChance >= 1
								&& CriticalChance <= BStats[CombatantNumber[1][0] + 4][16]) {
							D_Stat[2] = Math.random() * 2 + 1;
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							Effect = ((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0] / 1000) * I_Stat[2] / 1000)
									- (BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1] / 1000);
						}

						if ((BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect) < BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							BStats[TargetSelect[CombatantNumber[1][0]][1]][4] = BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect;

						}

						if ((BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect) >= BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							Effect = 0;

						}

					}

					BStats[CombatantNumber[1][0] + 4][18] = 0;
					TargetSelect[0][2] = 1;

					CombatantPresent[1][0] = false;

					Increment = 0;
					do {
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
						Increment++;
					} while (Increment <= 7);

				}

				// Player Victory
				if (BS_Animation == false) {

					if ((EnemyCount == 1 && BStats[4][4] <= 0 || (EnemyCount == 2 && BStats[4][4] <= 0 && BStats[5][4] <= 0) 
							|| (EnemyCount == 3 && BStats[4][4] <= 0
									&& BStats[5][4] <= 0 && BStats[6][4] <= 0)
									|| (EnemyCount == 4 && BStats[4][4] <= 0
											&& BStats[5][4] <= 0 && BStats[6][4] <= 0 && BStats[7][4] <= 0))) {
						Gameplay_Module[3] = false;
						Gameplay_Module[1] = true;

						VictoryBoard = true;
						
							Exp[4] = 0;
							Increment = 0;
							while (Increment < EnemyCount) {
								Exp[4] = Exp[4] + BStats[Increment + 4][17];
								Increment++;
							}

							Increment = 0;
							do {

								if (PlayerCount > Increment) {
									Exp[Increment] = (Exp[4] / PlayerCount)
											* (100 + (ExpBonus[Increment] * 25))
											/ 100;

									if (BStats[Increment][0] == 99) {
										Exp[Increment] = 0;
									}

									VictoryBoardStats[Increment][0] = BStats[Increment][0];
									VictoryBoardStats[Increment][1] = BStats[Increment][1];
									VictoryBoardStats[Increment][2] = BStats[Increment][2];
									VictoryBoardStats[Increment][3] = BStats[Increment][17];
									VictoryBoardStats[Increment][4] = Exp[Increment];

									if (BStats[Increment][4] > 0
											&& BStats[Increment][0] < 99) {
										BStats[Increment][1] = BStats[Increment][1]
												+ Exp[Increment];
										BStats[Increment][2] = BStats[Increment][2]
												- Exp[Increment];

									}
									ProgressBar[Increment] = ((BStats[Increment][17] * 100) - (BStats[Increment][2] * 100))
											/ BStats[Increment][17];

								}
								Increment++;
							} while (Increment <= 3);

						
						Increment = 0;
						do {
							DisplayEffect[1][Increment] = 0;

							Increment++;
						} while (Increment <= 5);
						
						Increment = 0;
						do {
							PCInventoryCheck[Increment] = true;
							VictoryBoardInventoryStats[Increment] = InventoryReward[Increment];
							Increment++;
						} while (Increment <= 3);
						
						// inventory priorities
						Increment = 0;
						do {
							if (PCInventoryName[Increment][0] == InventoryReward[0]
									&& PCInventoryValue[Increment][0] > 0) {
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						} while (Increment <= 19);

						if (PCInventoryCheck[0] == true) {
							Increment = 0;
							do {
								if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
										&& InventoryReward[0] != ""
										&& PCInventoryCheck[0] == true) {
									PCInventoryName[Increment][0] = InventoryReward[0];
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[0] = false;
								}
								Increment++;
							} while (Increment <= 19);
						}

						Increment = 0;
						do {
							if (PCInventoryName[Increment][0] == InventoryReward[1]
									&& PCInventoryValue[Increment][0] > 0) {
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[1] = false;
							}
							Increment++;
						} while (Increment <= 19);

						if (PCInventoryCheck[1] == true) {
							Increment = 0;
							do {
								if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
										&& InventoryReward[1] != ""
										&& PCInventoryCheck[1] == true) {
									PCInventoryName[Increment][0] = InventoryReward[1];
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[1] = false;
								}
								Increment++;
							} while (Increment <= 19);
						}

						Increment = 0;
						do {
							if (PCInventoryName[Increment][0] == InventoryReward[2]
									&& PCInventoryValue[Increment][0] > 0) {
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[2] = false;
							}
							Increment++;
						} while (Increment <= 19);

						if (PCInventoryCheck[2] == true) {
							Increment = 0;
							do {
								if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
										&& InventoryReward[2] != ""
										&& PCInventoryCheck[2] == true) {
									PCInventoryName[Increment][0] = InventoryReward[2];
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[2] = false;
								}
								Increment++;
							} while (Increment <= 19);
						}

						Increment = 0;
						do {
							if (PCInventoryName[Increment][0] == InventoryReward[3]
									&& PCInventoryValue[Increment][0] > 0) {
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[3] = false;
							}
							Increment++;
						} while (Increment <= 19);

						if (PCInventoryCheck[3] == true) {
							Increment = 0;
							do {
								if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
										&& InventoryReward[3] != ""
										&& PCInventoryCheck[3] == true) {
									PCInventoryName[Increment][0] = InventoryReward[3];
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[3] = false;
								}
								Increment++;
							} while (Increment <= 19);
						}
						
						InventoryInstance.InventoryGeneration();

						VictoryBoardCurrencyStats[0] = Currency;
						VictoryBoardCurrencyStats[1] = CurrencyReward;

						Currency = Currency + CurrencyReward;
						CurrencyReward = 0;
						
						if (BStats[0][2] <= 0 || BStats[1][2] <= 0
								|| BStats[2][2] <= 0 || BStats[3][2] <= 0) {
							LevelUpCheck = true;
							LevelUp();
						}
					}
				}
				
				// Run Away (flee)
				if (BS_Animation == false && BS_Flee == true ) {
					// Fleeing ends the battle with no experience, currency or items. The board shows
					// the unchanged stats and balance.
					Gameplay_Module[3] = false;
					Gameplay_Module[1] = true;
						
						VictoryBoard = true;
						BS_Flee = false;
						VictoryBoardCurrencyStats[0] = Currency;
						CurrencyReward = 0;
						
						
							Increment = 0;
							do {

								VictoryBoardStats[Increment][0] = BStats[Increment][0];
								VictoryBoardStats[Increment][1] = BStats[Increment][1];
								VictoryBoardStats[Increment][2] = BStats[Increment][2];
								VictoryBoardStats[Increment][3] = BStats[Increment][17];
								VictoryBoardInventoryStats[Increment] = "";
								Increment++;
							} while (Increment <= 3);
						
				}

				// Player Loss
				if (BS_Animation == false) {
					if ((PlayerCount == 1 && BStats[0][4] <= 0)
							|| (PlayerCount == 2 && BStats[0][4] <= 0 && BStats[1][4] <= 0)
							|| (PlayerCount == 3 && BStats[0][4] <= 0
							&& BStats[1][4] <= 0 && BStats[2][4] <= 0
							|| (PlayerCount == 4 && BStats[0][4] <= 0
									&& BStats[1][4] <= 0 && BStats[2][4] <= 0 && BStats[3][4] <= 0))) {
						Gameplay_Module[3] = false;
						Gameplay_Module[4] = true;
					}
				}

			}

			if (Gameplay_Module[3] == false) {
				Music();
				if (BS_Challenge == true) {
					BS_Challenge = false;
				}
			}

			if (Gameplay_Module[1] == true) {
				if (Player_Direction == "North") {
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

		// Inputs Button Trigger Fixer
		
		if (BS_Trigger == true) {
			Trigger++;
	
			if (Trigger == TriggerValue) {
				BS_Trigger = false;
				
				Trigger = 0;
			}
			
		}

	}

	/**
	 * Repeats whole passes while a pass still raises a level, so one large gain can give several
	 * levels. A slot at level 99 or with BStats[i][4] at zero is never passed to generation.
	 */
	public void LevelUp()
	{
		while(LevelUpCheck)
		{
			Increment = 0;
			LevelUpCheck = false;
			while (Increment <= 3)
			{
				if(BStats[Increment][4] > 0 && BStats[Increment][2] <= 0 && BStats[Increment][0] < 99)
				{
					LevelUpPC = Increment;
					LevelUpClassInstance.LevelUpClassGeneration();
					LevelUpCheck = true;
				}
				Increment++;
			}
		}
	}

	//Console Controls Declarations
	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent e)
	{
		//Toggles Bool Values Based On Key Inputs
		if (e.getKeyCode() == KeyEvent.VK_N)
		{
			MusicToggle = !MusicToggle;
			MusicTrigger = !MusicTrigger;
			Music();
		}
		if (e.getKeyCode() == KeyEvent.VK_P)
		{
			Pause[0] = !Pause[0];
		}

		//Gameplay_Module Switching
		if (Gameplay_Module[0])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				New_Game();
				Gameplay_Module[0] = false;
				Gameplay_Module[1] = true;
				Music();
			}
		}
		if (Gameplay_Module[1])
		{
			if (e.getKeyCode() == KeyEvent.VK_M)
			{
				Minimap = !Minimap;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				Gameplay_Module[2] = true;
				Gameplay_Module[1] = false;
				MS_Trigger = true;
				TriggerValue = 10;
				Trigger++;
				DirectionNorth = false;
				DirectionSouth = false;
				DirectionWest = false;
				DirectionEast = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = true;

				//Victory Board Controls
				if(VictoryBoard)
				{
					//Ends Victory Board Sequence
					if(((PlayerCount == 1 && VictoryBoardStats[0][4] == 0) ||
							(PlayerCount == 2 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0) ||
							(PlayerCount == 3 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0) ||
							(PlayerCount == 4 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0 && VictoryBoardStats[3][4] == 0))
							&& VictoryBoardCurrencyStats[1] == 0)
					{
						VictoryBoard = false;
					}

					//Increments Experience Values
					Increment = 0;
					while (Increment <= 3)//Cycles Through All Player Characters For The Experience Line
					{
						if(PlayerCount > Increment && VictoryBoardStats[Increment][0] < 99 && VictoryBoardStats[Increment][4] > 0)
						{
							VictoryBoardStats[Increment][1] = VictoryBoardStats[Increment][1] + VictoryBoardStats[Increment][2];
							VictoryBoardStats[Increment][4] = VictoryBoardStats[Increment][4] - VictoryBoardStats[Increment][2];
							VictoryBoardStats[Increment][2] = 0;
							if (VictoryBoardStats[Increment][4] < 0)
							{
								VictoryBoardStats[Increment][1] = VictoryBoardStats[Increment][1] + VictoryBoardStats[Increment][4];
								VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][2] - VictoryBoardStats[Increment][4];
								VictoryBoardStats[Increment][4] = 0;
							}
							if (VictoryBoardStats[Increment][2] == 0)
							{
								VictoryBoardStats[Increment][0]++;
								VictoryBoardStats[Increment][3] = 101 * VictoryBoardStats[Increment][0];
								VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][3];
							}
						}
						Increment++;
					}
					if(VictoryBoardCurrencyStats[1] != 0)
					{
						VictoryBoardCurrencyStats[0] = VictoryBoardCurrencyStats[0] + VictoryBoardCurrencyStats[1];
						VictoryBoardCurrencyStats[1] = 0;
					}
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				DirectionNorth = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				DirectionSouth = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				DirectionWest = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				DirectionEast = true;
			}
		}
		if(Gameplay_Module[2])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				MS_Enter = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				MS_Cancel = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				MS_Select_Up = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				MS_Select_Down = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				MS_Select_Left = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				MS_Select_Right = true;
			}
		}
		if(Gameplay_Module[3])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				BS_Cancel = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				BS_Select_Up = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				BS_Select_Down = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				BS_Select_Left = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				BS_Select_Right = true;
			}
		}
		if (Gameplay_Module[4])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				Gameplay_Module[4] = false;
				Gameplay_Module[0] = true;
				Music();
			}
		}
	}
	public void keyReleased(KeyEvent e)
	{
		if (Gameplay_Module[1])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP && DirectionNorth)
			{
				DirectionNorth = false;
				if(!DirectionSouth && !DirectionWest && !DirectionEast)
				{
					PCSprite[0] = PCGraphics[0][0];
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN && DirectionSouth)
			{
				DirectionSouth = false;
				if(!DirectionNorth && !DirectionWest && !DirectionEast)
				{
					PCSprite[0] = PCGraphics[0][5];
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT && DirectionWest)
			{
				DirectionWest = false;
				if(!DirectionNorth && !DirectionSouth && !DirectionEast)
				{
					PCSprite[0] = PCGraphics[0][10];
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT && DirectionEast)
			{
				DirectionEast = false;
				if(!DirectionNorth && !DirectionSouth && !DirectionWest)
				{
					PCSprite[0] = PCGraphics[0][15];
				}
			}
		}
		if(Gameplay_Module[2])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				MS_Enter = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				MS_Cancel = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				MS_Select_Up = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				MS_Select_Down = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				MS_Select_Left = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				MS_Select_Right = false;
			}
		}
		if(Gameplay_Module[3])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				BS_Cancel = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				BS_Select_Up = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				BS_Select_Down = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				BS_Select_Left = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				BS_Select_Right = false;
			}
		}
	}

	public void update(Graphics g)
	{
		paint(g);
	}
	public void paint(Graphics g)
	{
		if (BufferWidth != getSize().width || BufferHeight != getSize().height || BufferImage == null || BufferGraphics == null)
		{
			resetBuffer();
		}
		if (BufferGraphics != null)
		{
			//This clears the offscreen image, not the onscreen one
			BufferGraphics.clearRect(0, 0, BufferWidth, BufferHeight);
			//calls the paintBuffer method with Buffer Graphics
			paintBuffer(BufferGraphics);
			//PAINT THE IMAGE ONTO THE SCREEN/CANVAS
			g.drawImage(BufferImage, 0, 0, this);
		}
		try
		{
			Thread.sleep(20);//Thread Pauses
		}
		catch(InterruptedException e){}
	}
	private void resetBuffer()
	{
		// always keep track of the image size
		BufferWidth = getSize().width;
		BufferHeight = getSize().height;

		// clean up the previous image
		if (BufferGraphics != null)
		{
			BufferGraphics.dispose();
			BufferGraphics = null;
		}
		if (BufferImage != null)
		{
			BufferImage.flush();
			BufferImage = null;
		}
		System.gc();

		// create the new image with the size of the panel
		BufferImage = createImage(BufferWidth, BufferHeight);
		BufferGraphics = BufferImage.getGraphics();
	}

    public void paintBuffer(Graphics g)
    {
        g.setFont(FontStatus);

        Clock[3]++;

        if(Clock[3]==50)
        {
            Clock[3]=0;
            Clock[2]++;
        }
        if(Clock[2]==60)
        {
            Clock[2]=0;
            Clock[1]++;
        }
        if(Clock[1]==60)
        {
            Clock[1]=0;
            Clock[0]++;
        }

        if(Gameplay_Module[0])
        {
            g.drawImage(TitleGraphics,0,0,640,480,this);
        }

        if(Gameplay_Module[1])
        {
            if(!VictoryBoard)
            {
                if(DirectionNorth||DirectionSouth||DirectionWest||DirectionEast)
                {
                    Collision();
                    Warptile();
                }

                if(DirectionNorth)
                {
                    if(NorthCollision)
                    {
                        DirectionNorth=false;
                    }
                    if(!NorthCollision)
                    {
                        switch(PCAnimation[0])
                        {
                        case 1:
                            PCSprite[0]=PCGraphics[0][1];
                            break;
                        case 2:
                            PCSprite[0]=PCGraphics[0][2];
                            break;
                        case 3:
                            PCSprite[0]=PCGraphics[0][1];
                            break;
                        case 4:
                            PCSprite[0]=PCGraphics[0][0];
                            break;
                        case 5:
                            PCSprite[0]=PCGraphics[0][3];
                            break;
                        case 6:
                            PCSprite[0]=PCGraphics[0][4];
                            break;
                        case 7:
                            PCSprite[0]=PCGraphics[0][3];
                            break;
                        case 8:
                            PCSprite[0]=PCGraphics[0][0];
                            break;
                        default:
                            PCAnimation[0]=1;
                            break;
                        }
                        //Move animation based on increment.
                        switch(PCAnimation[0])
                        {
                        default:
                            PCAnimation[0]+=1;
                            break;
                        }
                        Coordinates[0][1]=Coordinates[0][1]+4;
                        Coordinates[1][1]=Coordinates[1][1]+1;
                        Coordinates[2][1]=Coordinates[2][1]+4;
                    }
                    if(Player_Direction!="North")
                    {
                        Player_Direction="North";
                    }
                }
                if(DirectionSouth)
                {
                    if(SouthCollision)
                    {
                        DirectionSouth=false;
                    }
                    if(!SouthCollision)
                    {
                        switch(PCAnimation[0])
                        {
                        case 1:
                            PCSprite[0]=PCGraphics[0][6];
                            break;
                        case 2:
                            PCSprite[0]=PCGraphics[0][7];
                            break;
                        case 3:
                            PCSprite[0]=PCGraphics[0][6];
                            break;
                        case 4:
                            PCSprite[0]=PCGraphics[0][5];
                            break;
                        case 5:
                            PCSprite[0]=PCGraphics[0][8];
                            break;
                        case 6:
                            PCSprite[0]=PCGraphics[0][9];
                            break;
                        case 7:
                            PCSprite[0]=PCGraphics[0][8];
                            break;
                        case 8:
                            PCSprite[0]=PCGraphics[0][5];
                            break;
                        default:
                            PCAnimation[0]=1;
                            break;
                        }
                        //Move animation based on increment.
                        switch(PCAnimation[0])
                        {
                        default:
                            PCAnimation[0]+=1;
                            break;
                        }
                        Coordinates[0][1]=Coordinates[0][1]-4;
                        Coordinates[1][1]=Coordinates[1][1]-1;
                        Coordinates[2][1]=Coordinates[2][1]-4;
                    }
                    if(Player_Direction!="South")
                    {
                        Player_Direction="South";
                    }
                }
                if(DirectionWest)
                {
                    if(!WestCollision)
                    {
                        if(!DirectionNorth&&!DirectionSouth)
                        {
                            switch(PCAnimation[0])
                            {
                            case 1:
                                PCSprite[0]=PCGraphics[0][11];
                                break;
                            case 2:
                                PCSprite[0]=PCGraphics[0][12];
                                break;
                            case 3:
                                PCSprite[0]=PCGraphics[0][11];
                                break;
                            case 4:
                                PCSprite[0]=PCGraphics[0][10];
                                break;
                            case 5:
                                PCSprite[0]=PCGraphics[0][13];
                                break;
                            case 6:
                                PCSprite[0]=PCGraphics[0][14];
                                break;
                            case 7:
                                PCSprite[0]=PCGraphics[0][13];
                                break;
                            case 8:
                                PCSprite[0]=PCGraphics[0][10];
                                break;
                            default:
                                PCAnimation[0]=1;
                                break;
                            }
                            //Move animation based on increment.
                            switch(PCAnimation[0])
                            {
                            default:
                                PCAnimation[0]+=1;
                                break;
                            }
                        }
                        Coordinates[0][0]=Coordinates[0][0]+4;
                        Coordinates[1][0]=Coordinates[1][0]+1;
                        Coordinates[2][0]=Coordinates[2][0]+4;
                    }
                    if(Player_Direction!="West")
                    {
                        Player_Direction="West";
                    }
                }
                if(DirectionEast)
                {
                    if(!EastCollision)
                    {
                        if(!DirectionNorth&&!DirectionSouth)
                        {
                            switch(PCAnimation[0])
                            {
                            case 1:
                                PCSprite[0]=PCGraphics[0][16];
                                break;
                            case 2:
                                PCSprite[0]=PCGraphics[0][17];
                                break;
                            case 3:
                                PCSprite[0]=PCGraphics[0][16];
                                break;
                            case 4:
                                PCSprite[0]=PCGraphics[0][15];
                                break;
                            case 5:
                                PCSprite[0]=PCGraphics[0][18];
                                break;
                            case 6:
                                PCSprite[0]=PCGraphics[0][19];
                                break;
                            case 7:
                                PCSprite[0]=PCGraphics[0][18];
                                break;
                            case 8:
                                PCSprite[0]=PCGraphics[0][15];
                                break;
                            default:
                                PCAnimation[0]=1;
                                break;
                            }
                            //Move animation based on increment.
                            switch(PCAnimation[0])
                            {
                            default:
                                PCAnimation[0]+=1;
                                break;
                            }
                        }
                        Coordinates[0][0]=Coordinates[0][0]-4;
                        Coordinates[1][0]=Coordinates[1][0]-1;
                        Coordinates[2][0]=Coordinates[2][0]-4;
                    }
                    if(Player_Direction!="East")
                    {
                        Player_Direction="East";
                    }
                }

                if(DirectionNorth||DirectionSouth||DirectionWest||DirectionEast)
                {
                    Battle_System();
                }

                g.setColor(Color.black);
                g.fillRect(0,0,640,480);
                g.setColor(Color.white);

                for(LayerNumber=0;LayerNumber<=4;LayerNumber++)
                {
                    //Level backgrounds are drawn below the first layer.
                    if(LayerNumber==0)
                    {
                        if(Level=="1-4"||Level=="1-5")
                        {
                            g.drawImage(GameworldGraphics[14],0,(Coordinates[0][1]-256),640,480,this);
                        }
                        if(Level=="1-6")
                        {
                            g.drawImage(GameworldGraphics[14],0,(Coordinates[0][1]-352),640,480,this);
                        }
                    }
                    for(GameworldGraphicsSelection[0]=0;GameworldGraphicsSelection[0]<GameworldGraphicsBoundary[LevelNumber][0];GameworldGraphicsSelection[0]++)
                    {
                        for(GameworldGraphicsSelection[1]=0;GameworldGraphicsSelection[1]<GameworldGraphicsBoundary[LevelNumber][1];GameworldGraphicsSelection[1]++)
                        {
                            if(GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]!=0)
                            {
                                int TileW=GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]].getWidth(this);
                                int TileH=GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]].getHeight(this);

                                //Draw the tile at double size.
                                g.drawImage(GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]],
                                            Coordinates[0][0]+GameworldGraphicsSelection[0]*32,
                                            Coordinates[0][1]+GameworldGraphicsSelection[1]*32,
                                            TileW*2,
                                            TileH*2,
                                            this);
                            }
                        }
                    }
                    if(LayerNumber==1)
                    {
                        //The main character and the NPC are drawn on the first layer, the NPC before or
                        //after the character depending on its position.
                        int PCSpriteW_0=PCSprite[0].getWidth(this);
                        int PCSpriteH_0=PCSprite[0].getHeight(this);

                        if(Level=="1-3"&&Coordinates[2][1]<=(152+PCSpriteH_0)&&!GameEvent[0])
                        {
                            int NPC_W=NPCGraphics[0][0].getWidth(this);
                            int NPC_H=NPCGraphics[0][0].getHeight(this);
                            g.drawImage(NPCGraphics[0][0],Coordinates[2][0],Coordinates[2][1],NPC_W,NPC_H,this);
                        }

                        g.drawImage(PCSprite[0],(320-PCSpriteW_0),(240-PCSpriteH_0),(PCSpriteW_0*2),(PCSpriteH_0*2),this);

                        // Here the NPC is drawn over the player when its y is more than 152 plus
                        // the player's sprite height, so it is drawn once, on one side.
                        if(Level=="1-3"&&Coordinates[2][1]>(152+PCSpriteH_0)&&!GameEvent[0])
                        {
                            int NPC_W=NPCGraphics[0][0].getWidth(this);
                            int NPC_H=NPCGraphics[0][0].getHeight(this);
                            g.drawImage(NPCGraphics[0][0],Coordinates[2][0],Coordinates[2][1],NPC_W,NPC_H,this);
                        }
                    }
                }

                //Draw the view overlay.
                int ViewDistance_W=GameworldGraphics[0].getWidth(this);
                int ViewDistance_H=GameworldGraphics[0].getHeight(this);
                g.drawImage(GameworldGraphics[0],0,0,(ViewDistance_W*2),(ViewDistance_H*2),this);

                NPC_Interaction();

                if(NPCCollision&&NPC>=1)
                {
                    g.drawImage(Message_Window,105,406,429,74,this);
                    g.drawString(""+NPCScript[0],114,425);
                    g.drawString(""+NPCScript[1],114,440);
                    g.drawString(""+NPCScript[2],114,455);
                    g.drawString(""+NPCScript[3],114,470);
                    //Two-choice prompt of this NPC.
                    if(Level=="1-4"&&GameEvent[1]&&NPC==3)
                    {
                        if(DirectionNorth&&NPCChoice>0)
                        {
                            NPCChoice--;
                        }
                        if(DirectionSouth&&NPCChoice<1)
                        {
                            NPCChoice++;
                        }
                        g.drawRect(108,(444+NPCChoice*17),422,15);
                    }
                }

                if(Minimap)
                {
                    int GamemapW=Gamemap.getWidth(this);
                    int GamemapH=Gamemap.getHeight(this);
                    g.drawImage(Gamemap,(480+Coordinates[1][0]),(0+Coordinates[1][1]),GamemapW,GamemapH,this);
                    g.setColor(Color.red);
                    g.fillRect(556,54,8,12);
                }
            }

            if(VictoryBoard)
            {
                g.drawImage(Victory_Board,0,0,640,480,this);
                if((PlayerCount==1&&VictoryBoardStats[0][4]!=0)||(PlayerCount==2&&VictoryBoardStats[0][4]!=0)||
                        (VictoryBoardStats[1][4]!=0)||(PlayerCount==3&&VictoryBoardStats[0][4]!=0)||(VictoryBoardStats[1][4]!=0)||(VictoryBoardStats[2][4]!=0)||
                        (PlayerCount==4&&VictoryBoardStats[0][4]!=0)||(VictoryBoardStats[1][4]!=0)||(VictoryBoardStats[2][4]!=0)||(VictoryBoardStats[3][4]!=0)||
                        (VictoryBoardCurrencyStats[1]!=0))
                {
                    g.drawString("Press Enter to skip",260,470);
                }
                if(((PlayerCount==1&&VictoryBoardStats[0][4]==0)||(PlayerCount==2&&VictoryBoardStats[0][4]==0&&VictoryBoardStats[1][4]==0)||
                        (PlayerCount==3&&VictoryBoardStats[0][4]==0&&VictoryBoardStats[1][4]==0&&VictoryBoardStats[2][4]==0)||
                        (PlayerCount==4&&VictoryBoardStats[0][4]==0&&VictoryBoardStats[1][4]==0&&VictoryBoardStats[2][4]==0&&VictoryBoardStats[3][4]==0))&&VictoryBoardCurrencyStats[1]==0)
                {
                    g.drawString("Press Enter to continue",250,470);
                }
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(PlayerCount>Increment)
                    {
                        g.drawString("Character's Name - "+NameSpace[Increment],113,(20+(Increment*108)));
                        g.drawString("Current Level - "+VictoryBoardStats[Increment][0],113,(40+(Increment*108)));
                        g.drawString("Total Experience - "+VictoryBoardStats[Increment][1],113,(60+(Increment*108)));
                        g.drawString("Experience To Level Up - "+VictoryBoardStats[Increment][2],113,(80+(Increment*108)));
                        g.drawString("Experience Earned - "+VictoryBoardStats[Increment][4],113,(100+(Increment*108)));
                    }

                    //Transfer one point of earned experience per frame, levelling up when needed.
                    if((VictoryBoardStats[Increment][0]<99)&&(VictoryBoardStats[Increment][4]>0))
                    {
                        VictoryBoardStats[Increment][1]++;
                        VictoryBoardStats[Increment][2]--;
                        VictoryBoardStats[Increment][4]--;
                        if(VictoryBoardStats[Increment][2]==0)
                        {
                            VictoryBoardStats[Increment][0]++;
                            VictoryBoardStats[Increment][3]=101*VictoryBoardStats[Increment][0];
                            VictoryBoardStats[Increment][2]=VictoryBoardStats[Increment][3];
                        }
                    }
                }
                g.setColor(Color.red);
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(PlayerCount>Increment)
                    {
                        VictoryBoardStats[Increment][5]=(((VictoryBoardStats[Increment][3]*100)-(VictoryBoardStats[Increment][2]*100))/(VictoryBoardStats[Increment][3]));
                        g.fillRect(322,(4+Increment*108),6,(1*(VictoryBoardStats[Increment][5]*107/100)));
                    }
                }
                g.setColor(Color.white);
                if(VictoryBoardCurrencyStats[1]!=0)
                {
                    VictoryBoardCurrencyStats[0]++;
                    VictoryBoardCurrencyStats[1]--;
                }
                g.drawString("Currency - "+VictoryBoardCurrencyStats[0],340,20);
                g.drawString("Currency Reward - "+VictoryBoardCurrencyStats[1],340,40);
                g.drawString("Inventory Reward -",340,60);
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(VictoryBoardInventoryStats[Increment]!="")
                    {
                        g.drawString("- "+VictoryBoardInventoryStats[Increment],340,(80+(Increment*20)));
                    }
                }
            }
        }

        if(Gameplay_Module[2])
        {
            Menu_System();
            if(!MenuActive[1]&&!MenuActive[2]&&!MenuActive[3])
            {
                g.drawImage(MenuGUI[0],0,0,640,480,this);
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(PlayerCount>Increment)
                    {
                        g.drawString("Character's Name - "+NameSpace[Increment],113,(20+(Increment*108)));
                        g.drawString("Current Level - "+BStats[Increment][0],113,(40+(Increment*108)));
                        g.drawString("Total Experience - "+BStats[Increment][1],113,(60+(Increment*108)));
                        g.drawString("Experience To Level Up - "+BStats[Increment][2],113,(80+(Increment*108)));
                        g.drawString("Health - "+BStats[Increment][3]+"/"+BStats[Increment][4],113,(100+(Increment*108)));
                        g.drawString("Mana - "+BStats[Increment][5]+"/"+BStats[Increment][6],234,(100+(Increment*108)));
                    }
                }
                g.drawString("Status",484,20);
                g.drawString("Abilities",484,40);
                g.drawString("Equipment",484,60);
                g.drawString("Inventory",484,80);
                g.drawString("Exit Menu",484,100);
                g.drawString("Level - "+Level,484,384);
                g.drawString("Currency - "+Currency,484,404);
                g.drawString("Time - "+Clock[0]+":"+Clock[1]+":"+Clock[2],484,424);
                g.drawString("Press Enter to confirm selection",230,450);
                g.drawString("Press Escape to exit",260,470);

                g.drawRect(482,(5+MenuSelect[0]*20),152,20);
                g.setColor(Color.red);
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(PlayerCount>Increment)
                    {
                        g.fillRect(339,(4+Increment*108),6,(1*(ProgressBar[Increment]*107/100)));
                    }
                }
                g.setColor(Color.white);
                //Display dynamic rectangle over main character selection.
                if(MenuActive[0])
                {
                    g.drawRect(2,(2+MenuSelect[1]*108),344,108);
                }
            }
            if(MenuActive[1]&&MenuSelect[0]==0)
            {
                g.drawImage(MenuGUI[1],0,0,640,480,this);
                g.drawString("Character's Name - "+NameSpace[MenuSelect[1]],404,20);
                g.drawString("Current Level - "+BStats[MenuSelect[1]][0],404,40);
                g.drawString("Total Experience - "+BStats[MenuSelect[1]][1],404,60);
                g.drawString("Experience To Level Up - "+BStats[MenuSelect[1]][2],404,80);
                g.drawString("Health - "+BStats[MenuSelect[1]][3]+"/"+BStats[MenuSelect[1]][4],404,100);
                g.drawString("Mana - "+BStats[MenuSelect[1]][5]+"/"+BStats[MenuSelect[1]][6],525,100);

                g.drawString("Press Enter to confirm selection",230,450);
                g.drawString("Press Escape to exit",260,470);

                g.setColor(Color.red);
                g.fillRect(630,4,6,(1*(ProgressBar[MenuSelect[1]]*107/100)));
                g.setColor(Color.white);


                g.drawRect(5,(5+MenuSelect[2]*20),152,20);
                for(Increment=0;Increment<=4;Increment++)
                {
                    g.drawString(""+PCActionName[MenuSelect[1]][Increment][0],8,(20+(Increment*20)));
                }
                g.drawString(""+PCActionName[MenuSelect[1]][MenuSelect[2]][1],380,138);
                g.drawString("Attack - "+BStats[MenuSelect[1]][7],223,169);
                g.drawString("Defence - "+BStats[MenuSelect[1]][8],431,169);
                g.drawString("Accuracy - "+BStats[MenuSelect[1]][11],223,185);
                g.drawString("Evasion - "+BStats[MenuSelect[1]][12],431,185);
                g.drawString("Magic Attack - "+BStats[MenuSelect[1]][9],223,201);
                g.drawString("Magic Defence - "+BStats[MenuSelect[1]][10],431,201);
                g.drawString("Magic Accuracy - "+BStats[MenuSelect[1]][13],223,217);
                g.drawString("Magic Evasion - "+BStats[MenuSelect[1]][14],431,217);
                g.drawString("Agility - "+BStats[MenuSelect[1]][15],223,233);
                g.drawString("Critical - "+BStats[MenuSelect[1]][16],431,233);

                if(MenuActive[2])
                {
                    //Character selection window.
                    g.drawImage(MenuGUI[5],203,150,234,181,this);
                    //Display dynamic rectangle over main character selection.
                    g.drawRect(205,(152+MenuSelect[1]*44),229,44);
                    for(Increment=0;Increment<=3;Increment++)
                    {
                        if(PlayerCount>Increment)
                        {
                            g.drawString("Character's Name - "+NameSpace[Increment],213,(163+(Increment*44)));
                            g.drawString("Current Level - "+BStats[Increment][0],213,(178+(Increment*44)));
                            g.drawString("Health - "+BStats[Increment][3]+"/"+BStats[Increment][4],213,(193+(Increment*44)));
                            g.drawString("Mana - "+BStats[Increment][5]+"/"+BStats[Increment][6],334,(193+(Increment*44)));
                        }
                    }
                }
            }
            if(MenuActive[1]&&MenuSelect[0]==1)
            {
                g.drawImage(MenuGUI[2],0,0,640,480,this);
                g.drawString("Character's Name - "+NameSpace[MenuSelect[1]],404,20);
                g.drawString("Current Level - "+BStats[MenuSelect[1]][0],404,40);
                g.drawString("Total Experience - "+BStats[MenuSelect[1]][1],404,60);
                g.drawString("Experience To Level Up - "+BStats[MenuSelect[1]][2],404,80);
                g.drawString("Health - "+BStats[MenuSelect[1]][3]+"/"+BStats[MenuSelect[1]][4],404,100);
                g.drawString("Mana - "+BStats[MenuSelect[1]][5]+"/"+BStats[MenuSelect[1]][6],525,100);
                g.drawString("Press Enter to confirm selection",230,450);
                g.drawString("Press Escape to exit",260,470);

                g.setColor(Color.red);
                g.fillRect(630,4,6,(1*(ProgressBar[MenuSelect[1]]*107/100)));
                g.setColor(Color.white);
                for(Increment=0;Increment<=4;Increment++)
                {
                    g.drawString(""+PCActionName[MenuSelect[1]][Increment][0],8,(20+(Increment*20)));
                }
                g.drawString(""+PCActionName[MenuSelect[1]][MenuSelect[2]][1],380,138);
                g.setColor(Color.white);
                g.drawRect(5,(5+MenuSelect[2]*20),152,20);
                if(MenuActive[2])
                {
                    //Description of the selected sub-action.
                    if(PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][MenuSelect[3]])
                    {
                        g.drawString(""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][MenuSelect[3]][1],380,179);
                    }
                    //Sub-action list, four entries per row.
                    if(MenuSelect[2]<=2)
                    {
                        for(Increment=0;Increment<=4;Increment++)
                        {
                            if((Increment*4)<20)
                            {
                                if(PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][Increment*4])
                                {
                                    g.drawString(""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][Increment*4][0],224,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                    g.drawString(""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][Increment*4][0],306,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                }
                            }
                            if((Increment*4)+1<20)
                            {
                                if(PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+1])
                                {
                                    g.drawString(""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+1][0],328,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                    g.drawString(""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+1][0],410,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                }
                            }
                            if((Increment*4)+2<20)
                            {
                                if(PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+2])
                                {
                                    g.drawString(""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+2][0],432,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                    g.drawString(""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+2][0],514,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                }
                            }
                            if((Increment*4)+3<20)
                            {
                                if(PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+3])
                                {
                                    g.drawString(""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+3][0],536,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                    g.drawString(""+PCSubActionValue[MenuSelect[1]][MenuSelect[2]-1][(Increment*4)+3][0],618,(227-((SubActionSelect[MenuSelect[1]][MenuSelect[2]-1][2]*17)-(Increment*16))));
                                }
                            }
                        }
                    }
                    if(MenuSelect[2]==3)
                    {
                        if(PCInventoryValue[MenuSelect[3]][0]>0)
                        {
                            g.drawString(""+PCInventoryName[MenuSelect[3]][1],380,179);
                        }
                        for(Increment=0;Increment<=4;Increment++)
                        {
                            if((Increment*4)<20)
                            {
                                if(PCInventoryValue[Increment*4][0]>0)
                                {
                                    g.drawString(""+PCInventoryName[Increment*4][0],224,(227+(Increment*16)));
                                    g.drawString(""+PCInventoryValue[Increment*4][0],306,(227+(Increment*16)));
                                }
                            }
                            if((Increment*4)+1<20)
                            {
                                if(PCInventoryValue[(Increment*4)+1][0]>0)
                                {
                                    g.drawString(""+PCInventoryName[(Increment*4)+1][0],328,(227+(Increment*16)));
                                    g.drawString(""+PCInventoryValue[(Increment*4)+1][0],410,(227+(Increment*16)));
                                }
                            }
                            if((Increment*4)+2<20)
                            {
                                if(PCInventoryValue[(Increment*4)+2][0]>0)
                                {
                                    g.drawString(""+PCInventoryName[(Increment*4)+2][0],432,(227+(Increment*16)));
                                    g.drawString(""+PCInventoryValue[(Increment*4)+2][0],514,(227+(Increment*16)));
                                }
                            }
                            if((Increment*4)+3<20)
                            {
                                if(PCInventoryValue[(Increment*4)+3][0]>0)
                                {
                                    g.drawString(""+PCInventoryName[(Increment*4)+3][0],536,(227+(Increment*16)));
                                    g.drawString(""+PCInventoryValue[(Increment*4)+3][0],618,(227+(Increment*16)));
                                }
                            }
                        }
                    }
                    //Cursor over the selected entry, four entries per row.
                    if(MenuSelect[3]%4==0)
                    {
                        g.drawRect(222,(215+(MenuSelect[3]*4)),100,14);
                    }
                    if(MenuSelect[3]%4==1)
                    {
                        g.drawRect(326,(211+(MenuSelect[3]*4)),100,14);
                    }
                    if(MenuSelect[3]%4==2)
                    {
                        g.drawRect(430,(207+(MenuSelect[3]*4)),100,14);
                    }
                    if(MenuSelect[3]%4==3)
                    {
                        g.drawRect(534,(203+(MenuSelect[3]*4)),100,14);
                    }

                    if(MenuActive[3])
                    {
                        //Character selection window.
                        g.drawImage(MenuGUI[5],203,150,234,181,this);
                        //Display dynamic rectangle over main character selection.
                        g.drawRect(205,(152+MenuSelect[4]*44),229,44);
                        for(Increment=0;Increment<=3;Increment++)
                        {
                            if(PlayerCount>Increment)
                            {
                                g.drawString("Character's Name - "+NameSpace[Increment],213,(163+(Increment*44)));
                                g.drawString("Current Level - "+BStats[Increment][0],213,(178+(Increment*44)));
                                g.drawString("Health - "+BStats[Increment][3]+"/"+BStats[Increment][4],213,(193+(Increment*44)));
                                g.drawString("Mana - "+BStats[Increment][5]+"/"+BStats[Increment][6],334,(193+(Increment*44)));
                            }
                        }
                    }
                }
            }
            if(MenuActive[1]&&MenuSelect[0]==2)
            {
                g.drawImage(MenuGUI[3],0,0,640,480,this);
                //Equipment slots: Weapon, Armour, Shield.
                g.drawString("Weapon - "+PCEquipmentName[MenuSelect[1]][0],8,20);
                g.drawString("Armour - "+PCEquipmentName[MenuSelect[1]][1],8,40);
                g.drawString("Shield - "+PCEquipmentName[MenuSelect[1]][2],8,60);
                g.drawString("+"+PCEquipmentValue[MenuSelect[1]][0][0],160,20);
                g.drawString("+"+PCEquipmentValue[MenuSelect[1]][1][0],160,40);
                g.drawString("+"+PCEquipmentValue[MenuSelect[1]][2][0],160,60);
                g.drawString(""+PCEquipmentValue[MenuSelect[1]][0][1]+"%",200,20);
                g.drawString(""+PCEquipmentValue[MenuSelect[1]][1][1]+"%",200,40);
                g.drawString(""+PCEquipmentValue[MenuSelect[1]][2][1]+"%",200,60);
                g.drawString(""+BStats[MenuSelect[1]][7],240,20);
                g.drawString(""+BStats[MenuSelect[1]][8],240,40);
                g.drawString(""+BStats[MenuSelect[1]][8],240,60);
                //Cursor over the selected equipment slot.
                g.drawRect(5,(10+MenuSelect[2]*20),310,14);
                g.drawString("Character's Name - "+NameSpace[MenuSelect[1]],434,20);
                g.drawString("Current Level - "+BStats[MenuSelect[1]][0],434,40);
                g.drawString("Total Experience - "+BStats[MenuSelect[1]][1],434,60);
                g.drawString("Experience To Level Up - "+BStats[MenuSelect[1]][2],434,80);
                g.drawString("Health - "+BStats[MenuSelect[1]][3]+"/"+BStats[MenuSelect[1]][4],434,100);
                g.drawString("Mana - "+BStats[MenuSelect[1]][5]+"/"+BStats[MenuSelect[1]][6],525,100);
                g.drawString("Press Enter to confirm selection",230,450);
                g.drawString("Press Escape to exit",260,470);

                g.setColor(Color.red);
                g.fillRect(630,4,6,(1*(ProgressBar[MenuSelect[1]]*107/100)));
                g.setColor(Color.white);
                g.drawString("Attack - "+BStats[MenuSelect[1]][7],8,210);
                g.drawString("Defence - "+BStats[MenuSelect[1]][8],160,210);
                g.drawString("Accuracy - "+BStats[MenuSelect[1]][11],8,226);
                g.drawString("Evasion - "+BStats[MenuSelect[1]][12],160,226);
                g.drawString("Magic Attack - "+BStats[MenuSelect[1]][9],8,242);
                g.drawString("Magic Defence - "+BStats[MenuSelect[1]][10],160,242);
                g.drawString("Magic Accuracy - "+BStats[MenuSelect[1]][13],8,258);
                g.drawString("Magic Evasion - "+BStats[MenuSelect[1]][14],160,258);
                g.drawString("Agility - "+BStats[MenuSelect[1]][15],8,274);
                g.drawString("Critical - "+BStats[MenuSelect[1]][16],160,274);

                //Inventory list, three entries per row.
                for(Increment=0;Increment<=6;Increment++)
                {
                    if((Increment*3)<20)
                    {
                        if(PCInventoryValue[Increment*3][0]>=0)
                        {
                            g.drawString(""+PCInventoryName[Increment*3][0],328,(227+(Increment*15)));
                            g.drawString(""+PCInventoryValue[Increment*3][0],410,(227+(Increment*15)));
                        }
                    }
                    if((Increment*3)+1<20)
                    {
                        if(PCInventoryValue[(Increment*3)+1][0]>=0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*3)+1][0],432,(227+(Increment*15)));
                            g.drawString(""+PCInventoryValue[(Increment*3)+1][0],514,(227+(Increment*15)));
                        }
                    }
                    if((Increment*3)+2<20)
                    {
                        if(PCInventoryValue[(Increment*3)+2][0]>=0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*3)+2][0],536,(227+(Increment*15)));
                            g.drawString(""+PCInventoryValue[(Increment*3)+2][0],618,(227+(Increment*15)));
                        }
                    }
                }
                //Sub-equipment menu cursor.
                if(MenuActive[2])
                {
                    if(MenuSelect[3]%3==0)
                    {
                        g.drawRect(326,(215+(MenuSelect[3]*5)),100,14);
                    }
                    if(MenuSelect[3]%3==1)
                    {
                        g.drawRect(430,(210+(MenuSelect[3]*5)),100,14);
                    }
                    if(MenuSelect[3]%3==2)
                    {
                        g.drawRect(534,(205+(MenuSelect[3]*5)),100,14);
                    }
                }
            }
            if(MenuActive[1]&&MenuSelect[0]==3)
            {
                g.drawImage(MenuGUI[4],0,0,640,480,this);
                g.drawString("Use",190,29);
                g.drawString("Move",310,29);
                g.drawString("Drop",430,29);
                g.drawRect(175+(MenuSelect[2]*120),18,50,14);
                //Description of the selected item.
                if(PCInventoryValue[MenuSelect[3]][0]>0)
                {
                    g.drawString(""+PCInventoryName[MenuSelect[3]][1],260,70);
                }
                //Inventory list, six entries per row.
                for(Increment=0;Increment<=4;Increment++)
                {
                    if((Increment*6)<20)
                    {
                        if(PCInventoryValue[(Increment*6)][0]>0)
                        {
                            g.drawString(""+PCInventoryName[Increment*6][0],11,(118+(Increment*18)));
                            g.drawString(""+PCInventoryValue[Increment*6][0],94,(118+(Increment*18)));
                        }
                    }
                    if((Increment*6)+1<20)
                    {
                        if(PCInventoryValue[(Increment*6)+1][0]>0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*6)+1][0],115,(118+(Increment*18)));
                            g.drawString(""+PCInventoryValue[(Increment*6)+1][0],197,(118+(Increment*18)));
                        }
                    }
                    if((Increment*6)+2<20)
                    {
                        if(PCInventoryValue[(Increment*6)+2][0]>0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*6)+2][0],219,(118+(Increment*18)));
                            g.drawString(""+PCInventoryValue[(Increment*6)+2][0],301,(118+(Increment*18)));
                        }
                    }
                    if((Increment*6)+3<20)
                    {
                        if(PCInventoryValue[(Increment*6)+3][0]>0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*6)+3][0],323,(118+(Increment*18)));
                            g.drawString(""+PCInventoryValue[(Increment*6)+3][0],405,(118+(Increment*18)));
                        }
                    }
                    if((Increment*6)+4<20)
                    {
                        if(PCInventoryValue[(Increment*6)+4][0]>0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*6)+4][0],427,(118+(Increment*18)));
                            g.drawString(""+PCInventoryValue[(Increment*6)+4][0],509,(118+(Increment*18)));
                        }
                    }
                    if((Increment*6)+5<20)
                    {
                        if(PCInventoryValue[(Increment*6)+5][0]>0)
                        {
                            g.drawString(""+PCInventoryName[(Increment*6)+5][0],531,(118+(Increment*18)));
                            g.drawString(""+PCInventoryValue[(Increment*6)+5][0],613,(118+(Increment*18)));
                        }
                    }
                }
                if(MenuActive[2])
                {
                    if(MenuSelect[3]%6==0)
                    {
                        g.drawRect(9,(107+(MenuSelect[3]*3)),100,14);
                    }
                    if(MenuSelect[3]%6==1)
                    {
                        g.drawRect(113,(104+(MenuSelect[3]*3)),100,14);
                    }
                    if(MenuSelect[3]%6==2)
                    {
                        g.drawRect(217,(101+(MenuSelect[3]*3)),100,14);
                    }
                    if(MenuSelect[3]%6==3)
                    {
                        g.drawRect(321,(98+(MenuSelect[3]*3)),100,14);
                    }
                    if(MenuSelect[3]%6==4)
                    {
                        g.drawRect(425,(95+(MenuSelect[3]*3)),100,14);
                    }
                    if(MenuSelect[3]%6==5)
                    {
                        g.drawRect(529,(92+(MenuSelect[3]*3)),100,14);
                    }
                }
                if(MenuActive[3]&&MenuSelect[2]==0)
                {
                    g.drawImage(MenuGUI[5],203,150,234,181,this);
                    g.drawRect(205,(152+MenuSelect[4]*44),229,44);
                    for(Increment=0;Increment<=3;Increment++)
                    {
                        if(PlayerCount>Increment)
                        {
                            g.drawString("Character's Name - "+NameSpace[Increment],213,(163+(Increment*44)));
                            g.drawString("Current Level - "+BStats[Increment][0],213,(178+(Increment*44)));
                            g.drawString("Health - "+BStats[Increment][3]+"/"+BStats[Increment][4],213,(193+(Increment*44)));
                            g.drawString("Mana - "+BStats[Increment][5]+"/"+BStats[Increment][6],334,(193+(Increment*44)));
                        }
                    }
                }
                //Dynamic inventory cursor operations.
                if(MenuActive[3]&&MenuSelect[2]==1)
                {
                    if(MenuSelect[4]%6==0)
                    {
                        g.drawRect(9,(107+(MenuSelect[4]*3)),100,14);
                    }
                    if(MenuSelect[4]%6==1)
                    {
                        g.drawRect(113,(104+(MenuSelect[4]*3)),100,14);
                    }
                    if(MenuSelect[4]%6==2)
                    {
                        g.drawRect(217,(101+(MenuSelect[4]*3)),100,14);
                    }
                    if(MenuSelect[4]%6==3)
                    {
                        g.drawRect(321,(98+(MenuSelect[4]*3)),100,14);
                    }
                    if(MenuSelect[4]%6==4)
                    {
                        g.drawRect(425,(95+(MenuSelect[4]*3)),100,14);
                    }
                    if(MenuSelect[4]%6==5)
                    {
                        g.drawRect(529,(92+(MenuSelect[4]*3)),100,14);
                    }
                }
            }
        }

        if(Gameplay_Module[3])
        {
            Battle_System();
            if(!Pause[0]&&!Pause[1])
            {
                //Push the effect of the latest action onto the display list.
                if(BS_Action)
                {
                    BS_Action=false;
                    for(Increment=6;Increment>=0;Increment--)
                    {
                        //Shift the older entries down by one.
                        DisplayEffect[0][Increment+1]=DisplayEffect[0][Increment];
                        DisplayEffect[1][Increment+1]=DisplayEffect[1][Increment];
                        DisplayEffect[2][Increment+1]=DisplayEffect[2][Increment];
                        MissEffect[Increment+1]=MissEffect[Increment];
                    }
                    //Adding the effect and parsing from the main Effect variable to the DisplayEffect[][] variable.
                    DisplayEffect[0][0]=Effect;
                    //Start the display counter.
                    DisplayEffect[1][0]=1;

                    if(TargetSelect[0][2]==0)
                    {
                        DisplayEffect[2][0]=TargetSelect[CombatantNumber[0][0]][0];
                    }
                    if(TargetSelect[0][2]==1)
                    {
                        DisplayEffect[2][0]=TargetSelect[CombatantNumber[1][0]][1];
                    }
                    if(HitChance>0)
                    {
                        MissEffect[0]=false;
                    }
                    if(HitChance<=0)
                    {
                        //Used to compute miss statuses.
                        MissEffect[0]=true;
                    }
                }

                for(Increment=0;Increment<PlayerCount;Increment++)
                {
                    if((BStats[Increment][18]<50000)&&(BStats[Increment][4])>0)
                    {
                        //Fill the wait clock by the clock speed modifier, scaled by party size.
                        //Integer division: 4 is not evenly divisible by all party sizes.
                        BStats[Increment][18]=BStats[Increment][18]+(BStats[Increment][19]*(4/PlayerCount));

                        if(BStats[Increment][18]>50000)
                        {
                            BStats[Increment][18]=50000;
                        }
                    }
                    if(((BStats[CombatantNumber[0][Increment]][4]<=0&&(CombatantNumber[0][Increment]!=4||CombatantPresent[0][Increment]))||
                            (CombatantNumber[0][Increment]==4&&CombatantPresent[0][Increment])||
                            (CombatantNumber[0][Increment]!=4&&!CombatantPresent[0][Increment])))
                    {
                        CombatantNumber[0][Increment]=4;
                        CombatantPresent[0][Increment]=false;
                    }
                    if(BStats[Increment][18]==50000&&BStats[Increment][4]>0&&CombatantNumber[0][0]!=Increment&&CombatantNumber[0][1]!=Increment&&CombatantNumber[0][2]!=Increment&&CombatantNumber[0][3]!=Increment)
                    {
                        if(CombatantPresent[0][0]==true&&CombatantPresent[0][1]==true&&CombatantPresent[0][2]==true&&CombatantPresent[0][3]==false)
                        {
                            CombatantNumber[0][3]=Increment;
                            CombatantPresent[0][3]=true;
                        }
                        if(CombatantPresent[0][0]==true&&CombatantPresent[0][1]==true&&CombatantPresent[0][2]==false)
                        {
                            CombatantNumber[0][2]=Increment;
                            CombatantPresent[0][2]=true;
                        }
                        if(CombatantPresent[0][0]==true&&CombatantPresent[0][1]==false)
                        {
                            CombatantNumber[0][1]=Increment;
                            CombatantPresent[0][1]=true;
                        }
                        if(CombatantPresent[0][0]==false)
                        {
                            CombatantNumber[0][0]=Increment;
                            CombatantPresent[0][0]=true;
                        }
                    }
                }
                //Move queued combatants forward into empty slots.
                if(CombatantPresent[0][0]==false)
                {
                    if(CombatantPresent[0][1]==false&&CombatantPresent[0][2]==false&&CombatantPresent[0][3]==true)
                    {
                        CombatantNumber[0][0]=CombatantNumber[0][3];
                        CombatantPresent[0][0]=CombatantPresent[0][3];
                        CombatantNumber[0][3]=4;
                        CombatantPresent[0][3]=false;
                    }
                    if(CombatantPresent[0][1]==false&&CombatantPresent[0][2]==true)
                    {
                        CombatantNumber[0][0]=CombatantNumber[0][2];
                        CombatantPresent[0][0]=CombatantPresent[0][2];
                        CombatantNumber[0][2]=4;
                        CombatantPresent[0][2]=false;
                    }
                    if(CombatantPresent[0][1]==true)
                    {
                        CombatantNumber[0][0]=CombatantNumber[0][1];
                        CombatantPresent[0][0]=CombatantPresent[0][1];
                        CombatantNumber[0][1]=4;
                        CombatantPresent[0][1]=false;
                    }
                }
                if(CombatantPresent[0][1]==false)
                {
                    if(CombatantPresent[0][2]==false&&CombatantPresent[0][3]==true)
                    {
                        CombatantNumber[0][1]=CombatantNumber[0][3];
                        CombatantPresent[0][1]=CombatantPresent[0][3];
                        CombatantNumber[0][3]=4;
                        CombatantPresent[0][3]=false;
                    }
                    if(CombatantPresent[0][2]==true)
                    {
                        CombatantNumber[0][1]=CombatantNumber[0][2];
                        CombatantPresent[0][1]=CombatantPresent[0][2];
                        CombatantNumber[0][2]=4;
                        CombatantPresent[0][2]=false;
                    }
                }
                if(CombatantPresent[0][2]==false&&CombatantPresent[0][3]==true)
                {
                    CombatantNumber[0][2]=CombatantNumber[0][3];
                    CombatantPresent[0][2]=CombatantPresent[0][3];
                    CombatantNumber[0][3]=4;
                    CombatantPresent[0][3]=false;
                }
                for(Increment=0;Increment<EnemyCount;Increment++)
                {
                    if((BStats[Increment+4][18]<50000)&&(BStats[Increment+4][4])>0)
                    {
                        BStats[Increment+4][18]=BStats[Increment+4][18]+(BStats[Increment+4][19]*(4/EnemyCount));

                        if(BStats[Increment+4][18]>50000)
                        {
                            BStats[Increment+4][18]=50000;
                        }
                    }
                    if(((BStats[CombatantNumber[1][Increment]+4][4]<=0&&(CombatantNumber[1][Increment]!=4||CombatantPresent[1][Increment]))||
                            (CombatantNumber[1][Increment]==4&&CombatantPresent[1][Increment])||
                            (CombatantNumber[1][Increment]!=4&&!CombatantPresent[1][Increment])))
                    {
                        CombatantNumber[1][Increment]=4;
                        CombatantPresent[1][Increment]=false;
                    }
                    if(BStats[Increment+4][18]==50000&&BStats[Increment+4][4]>0&&CombatantNumber[1][0]!=Increment&&CombatantNumber[1][1]!=Increment&&CombatantNumber[1][2]!=Increment&&CombatantNumber[1][3]!=Increment)
                    {
                        if(CombatantPresent[1][0]==true&&CombatantPresent[1][1]==true&&CombatantPresent[1][2]==true&&CombatantPresent[1][3]==false)
                        {
                            CombatantNumber[1][3]=Increment;
                            CombatantPresent[1][3]=true;
                        }
                        if(CombatantPresent[1][0]==true&&CombatantPresent[1][1]==true&&CombatantPresent[1][2]==false)
                        {
                            CombatantNumber[1][2]=Increment;
                            CombatantPresent[1][2]=true;
                        }
                        if(CombatantPresent[1][0]==true&&CombatantPresent[1][1]==false)
                        {
                            CombatantNumber[1][1]=Increment;
                            CombatantPresent[1][1]=true;
                        }
                        if(CombatantPresent[1][0]==false)
                        {
                            CombatantNumber[1][0]=Increment;
                            CombatantPresent[1][0]=true;
                        }
                    }
                }
                //Move queued combatants forward into empty slots.
                if(CombatantPresent[1][0]==false)
                {
                    if(CombatantPresent[1][1]==false&&CombatantPresent[1][2]==false&&CombatantPresent[1][3]==true)
                    {
                        CombatantNumber[1][0]=CombatantNumber[1][3];
                        CombatantPresent[1][0]=CombatantPresent[1][3];
                        CombatantNumber[1][3]=4;
                        CombatantPresent[1][3]=false;
                    }
                    if(CombatantPresent[1][1]==false&&CombatantPresent[1][2]==true)
                    {
                        CombatantNumber[1][0]=CombatantNumber[1][2];
                        CombatantPresent[1][0]=CombatantPresent[1][2];
                        CombatantNumber[1][2]=4;
                        CombatantPresent[1][2]=false;
                    }
                    if(CombatantPresent[1][1]==true)
                    {
                        CombatantNumber[1][0]=CombatantNumber[1][1];
                        CombatantPresent[1][0]=CombatantPresent[1][1];
                        CombatantNumber[1][1]=4;
                        CombatantPresent[1][1]=false;
                    }
                }
                if(CombatantPresent[1][1]==false)
                {
                    if(CombatantPresent[1][2]==false&&CombatantPresent[1][3]==true)
                    {
                        CombatantNumber[1][1]=CombatantNumber[1][3];
                        CombatantPresent[1][1]=CombatantPresent[1][3];
                        CombatantNumber[1][3]=4;
                        CombatantPresent[1][3]=false;
                    }
                    if(CombatantPresent[1][2]==true)
                    {
                        CombatantNumber[1][1]=CombatantNumber[1][2];
                        CombatantPresent[1][1]=CombatantPresent[1][2];
                        CombatantNumber[1][2]=4;
                        CombatantPresent[1][2]=false;
                    }
                }
                if(CombatantPresent[1][2]==false&&CombatantPresent[1][3]==true)
                {
                    CombatantNumber[1][2]=CombatantNumber[1][3];
                    CombatantPresent[1][2]=CombatantPresent[1][3];
                    CombatantNumber[1][3]=4;
                    CombatantPresent[1][3]=false;
                }
            }
            g.drawImage(Battle_Background,0,0,640,480,this);
            if(EnemyCount==4&&BStats[7][4]>0)
            {
                BSpriteW[7]=Enemy_Graphics[3].getWidth(this);
                BSpriteH[7]=Enemy_Graphics[3].getHeight(this);
                g.drawImage(Enemy_Graphics[3],(Coordinates[11][0]-BSpriteW[7]),
                            (Coordinates[11][1]-(BSpriteH[7]*2)),
                            (BSpriteW[7]*2),(BSpriteH[7]*2),this);
            }
            if(EnemyCount>=2&&BStats[5][4]>0)
            {
                BSpriteW[5]=Enemy_Graphics[1].getWidth(this);
                BSpriteH[5]=Enemy_Graphics[1].getHeight(this);
                g.drawImage(Enemy_Graphics[1],(Coordinates[9][0]-BSpriteW[5]),
                            (Coordinates[9][1]-(BSpriteH[5]*2)),
                            (BSpriteW[5]*2),(BSpriteH[5]*2),this);
            }
            if(EnemyCount>=3&&BStats[6][4]>0)
            {
                BSpriteW[6]=Enemy_Graphics[2].getWidth(this);
                BSpriteH[6]=Enemy_Graphics[2].getHeight(this);
                g.drawImage(Enemy_Graphics[2],(Coordinates[10][0]-BSpriteW[6]),
                            (Coordinates[10][1]-(BSpriteH[6]*2)),
                            (BSpriteW[6]*2),(BSpriteH[6]*2),this);
            }
            if(EnemyCount>=1&&BStats[4][4]>0)
            {
                BSpriteW[4]=Enemy_Graphics[0].getWidth(this);
                BSpriteH[4]=Enemy_Graphics[0].getHeight(this);
                g.drawImage(Enemy_Graphics[0],(Coordinates[8][0]-BSpriteW[4]),
                            (Coordinates[8][1]-(BSpriteH[4]*2)),
                            (BSpriteW[4]*2),(BSpriteH[4]*2),this);
            }
            //Party member sprites.
            for(Increment=0;Increment<=3;Increment++)
            {
                if(PlayerCount>Increment)
                {
                    BSpriteW[Increment]=PCSprite[Increment].getWidth(this);
                    BSpriteH[Increment]=PCSprite[Increment].getHeight(this);
                    g.drawImage(PCSprite[Increment],(Coordinates[Increment+4][0]-BSpriteW[Increment]),
                                (Coordinates[Increment+4][1]-BSpriteH[Increment]),
                                (BSpriteW[Increment]*2),(BSpriteH[Increment]*2),this);
                }
            }

            g.setColor(Color.red);
            if(Pause[0])
            {
                g.drawString("Paused [][]",0,10);
            }
            g.drawImage(BattleGUI[2],320,353,320,126,this);
            for(Increment=0;Increment<=3;Increment++)
            {
                g.fillRect(538,(364+(Increment*30)),(1*(BStats[Increment][18]/515)),7);
            }
            g.setColor(Color.white);
            for(Increment=0;Increment<PlayerCount;Increment++)
            {
                //Party names, health and mana.
                g.drawString(""+NameSpace[Increment],324,(380+(Increment*30)));
                g.drawString(""+BStats[Increment][4],463,(380+(Increment*30)));
                g.drawString(""+BStats[Increment][6],500,(380+(Increment*30)));
            }
            //Displaying Action cursor menu.
            if((BStats[0][18]==50000||BStats[1][18]==50000||BStats[2][18]==50000||BStats[3][18]==50000)&&CombatantNumber[0][0]!=4)
            {
                g.drawImage(BattleGUI[0],0,354,106,126,this);
                for(Increment=0;Increment<=4;Increment++)
                {
                    if(ActionSelect[CombatantNumber[0][0]][2]<=Increment)
                    {
                        g.drawString(""+PCActionName[CombatantNumber[0][0]][Increment][0],8,(380-((ActionSelect[CombatantNumber[0][0]][2]*30)-(Increment*30))));
                    }
                }
                if(!SubMenuActive)
                {
                    g.drawImage(BattleGUI[3],106,0,428,37,this);
                    g.drawString(""+PCActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]][1],275,22);
                }
                if(SubMenuActive)
                {
                    g.drawImage(BattleGUI[1],107,354,212,126,this);
                    if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][0]%2==0)
                    {
                        g.drawRect(110,(378+(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][1]*17)),100,14);
                    }
                    if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][0]%2==1)
                    {
                        g.drawRect(214,(378+(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][1]*17)),100,14);
                    }
                    //Distributing sub-actions here
                    if(ActionSelect[CombatantNumber[0][0]][0]<=2)
                    {
                        for(Increment=0;Increment<=9;Increment++)
                        {
                            if((Increment*2)<20)
                            {
                                if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]<=Increment)
                                {
                                    if(PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][Increment*2])
                                    {
                                        g.drawString(""+PCSubActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][Increment*2][0],112,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                        g.drawString(""+PCSubActionValue[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][Increment*2][0],194,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                    }
                                }
                            }
                        }
                        for(Increment=0;Increment<=9;Increment++)
                        {
                            if((Increment*2)+1<20)
                            {
                                if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]<=Increment)
                                {
                                    if(PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][(Increment*2)+1])
                                    {
                                        g.drawString(""+PCSubActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][(Increment*2)+1][0],216,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                        g.drawString(""+PCSubActionValue[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][(Increment*2)+1][0],298,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                    }
                                }
                            }
                        }
                        if(PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][0]])
                        {
                            g.drawImage(BattleGUI[3],106,0,428,37,this);
                            g.drawString(""+PCSubActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][0]][1],275,22);
                        }
                    }
                    if(ActionSelect[CombatantNumber[0][0]][0]==3)
                    {
                        for(Increment=0;Increment<=9;Increment++)
                        {
                            if((Increment*2)<20)
                            {
                                if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]<=Increment)
                                {
                                    if(PCInventoryValue[Increment*2][0]>0)
                                    {
                                        g.drawString(""+PCInventoryName[Increment*2][0],112,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                        g.drawString(""+PCInventoryValue[Increment*2][0],194,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                    }
                                }
                            }
                            if((Increment*2)+1<20)
                            {
                                if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]<=Increment)
                                {
                                    if(PCInventoryValue[(Increment*2)+1][0]>0)
                                    {
                                        g.drawString(""+PCInventoryName[(Increment*2)+1][0],216,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                        g.drawString(""+PCInventoryValue[(Increment*2)+1][0],298,(390-((SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]*17)-(Increment*17))));
                                    }
                                }
                            }
                        }
                        if(PCInventoryValue[SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][0]][0]>0)
                        {
                            g.drawImage(BattleGUI[3],106,0,428,37,this);
                            g.drawString(""+PCInventoryName[SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][0]][1],275,22);
                        }
                    }
                }
                g.drawRect(323,(368+(CombatantNumber[0][0]*30)),135,14);
                g.drawRect(5,(368+(ActionSelect[CombatantNumber[0][0]][1]*30)),95,14);
                //Scroll arrows for the action and sub-action lists.
                int CursorW=BattleGUI[4].getWidth(this);
                int CursorH=BattleGUI[4].getHeight(this);
                if(ActionSelect[CombatantNumber[0][0]][2]!=0)
                {
                    g.drawImage(BattleGUI[5],44,363,CursorW,CursorH,this);
                }
                if(ActionSelect[CombatantNumber[0][0]][2]==0)
                {
                    g.drawImage(BattleGUI[4],44,468,CursorW,CursorH,this);
                }
                if(SubMenuActive)
                {
                    if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]>0)
                    {
                        g.drawImage(BattleGUI[5],204,363,CursorW,CursorH,this);
                    }
                    if(SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]-1][2]<4)
                    {
                        g.drawImage(BattleGUI[4],204,468,CursorW,CursorH,this);
                    }
                }
                //Target cursor above the selected target.
                if(BStats[TargetSelect[CombatantNumber[0][0]][0]][4]>0&&TargetSelectActive)
                {
                    g.drawImage(BattleGUI[4],Coordinates[(TargetSelect[CombatantNumber[0][0]][0]+4)][0]-CursorW,Coordinates[(TargetSelect[CombatantNumber[0][0]][0]+4)][1]-(BSpriteH[TargetSelect[CombatantNumber[0][0]][0]]*2)-9,CursorW*2,CursorH*2,this);
                    g.drawImage(BattleGUI[3],106,0,428,37,this);
                    g.drawString("Target "+(TargetSelect[CombatantNumber[0][0]][0]+1)+" - "+NameSpace[TargetSelect[CombatantNumber[0][0]][0]],265,22);
                }
            }
            //Play the pending battle animation one frame per call while the game is not paused.
            //PCAnimation[1] counts the frames of the current animation.
            if(BS_Animation&&!Pause[0]&&Gameplay_Module[3])
            {
                //Animated Start
                if(Pause[1]!=true)
                {
                    Pause[1]=true;
                    PCAnimation[1]=0;
                    PCAnimation[2]=0;
                    PCAnimation[3]=0;
                    if((PC_Animation_Type=="Attack"||PC_Animation_Type=="Magic"||PC_Animation_Type=="Skill"||PC_Animation_Type=="Item"||PC_Animation_Type=="Flee")&&PCAnimated>=0&&PCAnimated<=3)
                    {
                        if(PCStatus[PCAnimated][0]&&!PCStatus[PCAnimated][1])
                        {
                            Coordinates[PCAnimated+4][0]+=4;
                            PCStatus[PCAnimated][0]=false;
                        }
                        if(PCStatus[PCAnimated][0]&&PCStatus[PCAnimated][1])
                        {
                            Coordinates[PCAnimated+4][0]+=36;
                            PCStatus[PCAnimated][0]=false;
                            PCStatus[PCAnimated][1]=false;
                        }
                    }
                    if(PC_Animation_Type=="Damage"&&PCTargetAnimated>=0&&PCTargetAnimated<=3)
                    {
                        if(PCStatus[PCTargetAnimated][0]&&!PCStatus[PCTargetAnimated][1])
                        {
                            Coordinates[PCTargetAnimated+4][0]+=4;
                            PCStatus[PCTargetAnimated][0]=false;
                        }
                        if(PCStatus[PCTargetAnimated][0]&&PCStatus[PCTargetAnimated][1])
                        {
                            Coordinates[PCTargetAnimated+4][0]+=36;
                            PCStatus[PCTargetAnimated][0]=false;
                            PCStatus[PCTargetAnimated][1]=false;
                        }
                    }
                }
                PCAnimation[1]++;
                PCAnimation[2]++;
                PCAnimation[3]++;
                if(PC_Animation_Type=="Attack")
                {
                    switch(PCAnimation[1])		//Normal attack
                    {
                    case 1:
                        PCSprite[PCAnimated]=PCGraphics[0][20];
                        break;
                    case 2:
                        PCSprite[PCAnimated]=PCGraphics[0][21];
                        break;
                    case 3:
                        PCSprite[PCAnimated]=PCGraphics[0][22];
                        break;
                    case 4:
                        PCSprite[PCAnimated]=PCGraphics[0][23];
                        Coordinates[PCAnimated+4][0]-=4;
                        break;
                    case 5:
                        PCSprite[PCAnimated]=PCGraphics[0][22];
                        Coordinates[PCAnimated+4][0]+=4;
                        break;
                    case 6:
                        PCSprite[PCAnimated]=PCGraphics[0][21];
                        break;
                    case 7:
                        PCSprite[PCAnimated]=PCGraphics[0][20];
                        break;
                    case 8:
                        PCSprite[PCAnimated]=PCGraphics[0][10];
                        break;
                    case 9:
                        PCSprite[PCAnimated]=PCGraphics[0][24];
                        break;
                    case 10:
                        PCSprite[PCAnimated]=PCGraphics[0][25];
                        break;
                    case 11:
                        PCSprite[PCAnimated]=PCGraphics[0][26];
                        break;
                    case 12:
                        PCSprite[PCAnimated]=PCGraphics[0][27];
                        break;
                    case 13:
                        PCSprite[PCAnimated]=PCGraphics[0][26];
                        break;
                    case 14:
                        PCSprite[PCAnimated]=PCGraphics[0][25];
                        break;
                    case 15:
                        PCSprite[PCAnimated]=PCGraphics[0][24];
                        break;
                    case 16:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Magic")
                {
                    switch(PCAnimation[1])		//Normal Magic
                    {
                    case 1:
                        PCSprite[PCAnimated]=PCGraphics[0][28];
                        break;
                    case 2:
                        PCSprite[PCAnimated]=PCGraphics[0][29];
                        break;
                    case 3:
                        PCSprite[PCAnimated]=PCGraphics[0][30];
                        break;
                    case 4:
                        PCSprite[PCAnimated]=PCGraphics[0][31];
                        break;
                    case 5:
                        PCSprite[PCAnimated]=PCGraphics[0][32];
                        break;
                    case 6:
                        PCSprite[PCAnimated]=PCGraphics[0][33];
                        break;
                    case 7:
                        PCSprite[PCAnimated]=PCGraphics[0][34];
                        break;
                    case 8:
                        PCSprite[PCAnimated]=PCGraphics[0][35];
                        break;
                    case 9:
                        PCSprite[PCAnimated]=PCGraphics[0][36];
                        break;
                    case 10:
                        PCSprite[PCAnimated]=PCGraphics[0][37];
                        break;
                    case 11:
                        PCSprite[PCAnimated]=PCGraphics[0][38];
                        break;
                    case 12:
                        PCSprite[PCAnimated]=PCGraphics[0][39];
                        break;
                    case 13:
                        PCSprite[PCAnimated]=PCGraphics[0][40];
                        break;
                    case 14:
                        PCSprite[PCAnimated]=PCGraphics[0][41];
                        break;
                    case 15:
                        PCSprite[PCAnimated]=PCGraphics[0][42];
                        break;
                    case 16:
                        PCSprite[PCAnimated]=PCGraphics[0][38];
                        break;
                    case 17:
                        PCSprite[PCAnimated]=PCGraphics[0][39];
                        break;
                    case 18:
                        PCSprite[PCAnimated]=PCGraphics[0][40];
                        break;
                    case 19:
                        PCSprite[PCAnimated]=PCGraphics[0][41];
                        break;
                    case 20:
                        PCSprite[PCAnimated]=PCGraphics[0][42];
                        break;
                    case 21:
                        PCSprite[PCAnimated]=PCGraphics[0][38];
                        break;
                    case 22:
                        PCSprite[PCAnimated]=PCGraphics[0][39];
                        break;
                    case 23:
                        PCSprite[PCAnimated]=PCGraphics[0][40];
                        break;
                    case 24:
                        PCSprite[PCAnimated]=PCGraphics[0][41];
                        break;
                    case 25:
                        PCSprite[PCAnimated]=PCGraphics[0][42];
                        break;
                    case 26:
                        PCSprite[PCAnimated]=PCGraphics[0][38];
                        break;
                    case 27:
                        PCSprite[PCAnimated]=PCGraphics[0][39];
                        break;
                    case 28:
                        PCSprite[PCAnimated]=PCGraphics[0][40];
                        break;
                    case 29:
                        PCSprite[PCAnimated]=PCGraphics[0][41];
                        break;
                    case 30:
                        PCSprite[PCAnimated]=PCGraphics[0][42];
                        break;
                    case 31:
                        PCSprite[PCAnimated]=PCGraphics[0][38];
                        break;
                    case 32:
                        PCSprite[PCAnimated]=PCGraphics[0][39];
                        break;
                    case 33:
                        PCSprite[PCAnimated]=PCGraphics[0][40];
                        break;
                    case 34:
                        PCSprite[PCAnimated]=PCGraphics[0][41];
                        break;
                    case 35:
                        PCSprite[PCAnimated]=PCGraphics[0][42];
                        break;
                    case 36:
                        PCSprite[PCAnimated]=PCGraphics[0][38];
                        break;
                    case 37:
                        PCSprite[PCAnimated]=PCGraphics[0][39];
                        break;
                    case 38:
                        PCSprite[PCAnimated]=PCGraphics[0][40];
                        break;
                    case 39:
                        PCSprite[PCAnimated]=PCGraphics[0][41];
                        break;
                    case 40:
                        PCSprite[PCAnimated]=PCGraphics[0][42];
                        break;
                    case 41:
                        PCSprite[PCAnimated]=PCGraphics[0][37];
                        break;
                    case 42:
                        PCSprite[PCAnimated]=PCGraphics[0][36];
                        break;
                    case 43:
                        PCSprite[PCAnimated]=PCGraphics[0][35];
                        break;
                    case 44:
                        PCSprite[PCAnimated]=PCGraphics[0][34];
                        break;
                    case 45:
                        PCSprite[PCAnimated]=PCGraphics[0][33];
                        break;
                    case 46:
                        PCSprite[PCAnimated]=PCGraphics[0][43];
                        break;
                    case 47:
                        PCSprite[PCAnimated]=PCGraphics[0][44];
                        break;
                    case 48:
                        PCSprite[PCAnimated]=PCGraphics[0][45];
                        break;
                    case 49:
                        PCSprite[PCAnimated]=PCGraphics[0][46];
                        break;
                    case 50:
                        PCSprite[PCAnimated]=PCGraphics[0][47];
                        break;
                    case 51:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Skill"||PC_Animation_Type=="Item")
                {
                    if(TargetSelect[PCAnimated][0]>=0&&TargetSelect[PCAnimated][0]<=3)		//Party member target
                    {
                        switch(PCAnimation[1])
                        {
                        case 1:
                            PCSprite[PCAnimated]=PCGraphics[0][28];
                            break;
                        case 2:
                            PCSprite[PCAnimated]=PCGraphics[0][29];
                            break;
                        case 3:
                            PCSprite[PCAnimated]=PCGraphics[0][30];
                            break;
                        case 4:
                            PCSprite[PCAnimated]=PCGraphics[0][31];
                            break;
                        case 5:
                            PCSprite[PCAnimated]=PCGraphics[0][32];
                            break;
                        case 6:
                            PCSprite[PCAnimated]=PCGraphics[0][33];
                            break;
                        case 7:
                            PCSprite[PCAnimated]=PCGraphics[0][34];
                            break;
                        case 8:
                            PCSprite[PCAnimated]=PCGraphics[0][35];
                            break;
                        case 9:
                            PCSprite[PCAnimated]=PCGraphics[0][36];
                            break;
                        case 10:
                            PCSprite[PCAnimated]=PCGraphics[0][37];
                            break;
                        case 11:
                            PCSprite[PCAnimated]=PCGraphics[0][36];
                            break;
                        case 12:
                            PCSprite[PCAnimated]=PCGraphics[0][35];
                            break;
                        case 13:
                            PCSprite[PCAnimated]=PCGraphics[0][34];
                            break;
                        case 14:
                            PCSprite[PCAnimated]=PCGraphics[0][33];
                            break;
                        case 15:
                            PCSprite[PCAnimated]=PCGraphics[0][56];
                            break;
                        case 16:
                            PCSprite[PCAnimated]=PCGraphics[0][57];
                            break;
                        case 17:
                            PCSprite[PCAnimated]=PCGraphics[0][58];
                            break;
                        case 18:
                            PCSprite[PCAnimated]=PCGraphics[0][29];
                            break;
                        case 19:
                            PCSprite[PCAnimated]=PCGraphics[0][28];
                            break;
                        case 20:
                            PCSprite[PCAnimated]=PCGraphics[0][48];
                            break;
                        case 21:
                            PCSprite[PCAnimated]=PCGraphics[0][49];
                            break;
                        case 22:
                            PCSprite[PCAnimated]=PCGraphics[0][50];
                            break;
                        case 23:
                            PCSprite[PCAnimated]=PCGraphics[0][51];
                            break;
                        case 24:
                            PCSprite[PCAnimated]=PCGraphics[0][52];
                            break;
                        case 25:
                            PCSprite[PCAnimated]=PCGraphics[0][51];
                            break;
                        case 26:
                            PCSprite[PCAnimated]=PCGraphics[0][50];
                            break;
                        case 27:
                            PCSprite[PCAnimated]=PCGraphics[0][49];
                            break;
                        case 28:
                            PCSprite[PCAnimated]=PCGraphics[0][48];
                            break;
                        case 29:
                            Pause[1]=false;
                            break;
                        default:
                            break;
                        }
                    }
                    if(TargetSelect[PCAnimated][0]>=4&&TargetSelect[PCAnimated][0]<=7)		//Enemy target
                    {
                        switch(PCAnimation[1])
                        {
                        case 1:
                            PCSprite[PCAnimated]=PCGraphics[0][28];
                            break;
                        case 2:
                            PCSprite[PCAnimated]=PCGraphics[0][29];
                            break;
                        case 3:
                            PCSprite[PCAnimated]=PCGraphics[0][30];
                            break;
                        case 4:
                            PCSprite[PCAnimated]=PCGraphics[0][31];
                            break;
                        case 5:
                            PCSprite[PCAnimated]=PCGraphics[0][32];
                            break;
                        case 6:
                            PCSprite[PCAnimated]=PCGraphics[0][33];
                            break;
                        case 7:
                            PCSprite[PCAnimated]=PCGraphics[0][34];
                            break;
                        case 8:
                            PCSprite[PCAnimated]=PCGraphics[0][35];
                            break;
                        case 9:
                            PCSprite[PCAnimated]=PCGraphics[0][36];
                            break;
                        case 10:
                            PCSprite[PCAnimated]=PCGraphics[0][37];
                            break;
                        case 11:
                            PCSprite[PCAnimated]=PCGraphics[0][36];
                            break;
                        case 12:
                            PCSprite[PCAnimated]=PCGraphics[0][35];
                            break;
                        case 13:
                            PCSprite[PCAnimated]=PCGraphics[0][34];
                            break;
                        case 14:
                            PCSprite[PCAnimated]=PCGraphics[0][33];
                            break;
                        case 15:
                            PCSprite[PCAnimated]=PCGraphics[0][56];
                            break;
                        case 16:
                            PCSprite[PCAnimated]=PCGraphics[0][57];
                            break;
                        case 17:
                            PCSprite[PCAnimated]=PCGraphics[0][58];
                            break;
                        case 18:
                            PCSprite[PCAnimated]=PCGraphics[0][29];
                            break;
                        case 19:
                            PCSprite[PCAnimated]=PCGraphics[0][28];
                            break;
                        case 20:
                            PCSprite[PCAnimated]=PCGraphics[0][53];
                            break;
                        case 21:
                            PCSprite[PCAnimated]=PCGraphics[0][54];
                            break;
                        case 22:
                            PCSprite[PCAnimated]=PCGraphics[0][55];
                            break;
                        case 23:
                            PCSprite[PCAnimated]=PCGraphics[0][54];
                            break;
                        case 24:
                            PCSprite[PCAnimated]=PCGraphics[0][53];
                            break;
                        case 25:
                            Pause[1]=false;
                            break;
                        default:
                            break;
                        }
                    }
                }
                if(PC_Animation_Type=="Flee")		//Fleeing
                {
                    switch(PCAnimation[1])
                    {
                    case 1:
                        PCSprite[PCAnimated]=PCGraphics[0][16];
                        break;
                    case 2:
                        PCSprite[PCAnimated]=PCGraphics[0][17];
                        break;
                    case 3:
                        PCSprite[PCAnimated]=PCGraphics[0][16];
                        break;
                    case 4:
                        PCSprite[PCAnimated]=PCGraphics[0][15];
                        break;
                    case 5:
                        PCSprite[PCAnimated]=PCGraphics[0][18];
                        break;
                    case 6:
                        PCSprite[PCAnimated]=PCGraphics[0][19];
                        break;
                    case 7:
                        PCSprite[PCAnimated]=PCGraphics[0][18];
                        break;
                    case 8:
                        PCSprite[PCAnimated]=PCGraphics[0][15];
                        break;
                    case 9:
                        PCSprite[PCAnimated]=PCGraphics[0][16];
                        break;
                    case 10:
                        PCSprite[PCAnimated]=PCGraphics[0][17];
                        break;
                    case 11:
                        PCSprite[PCAnimated]=PCGraphics[0][16];
                        break;
                    case 12:
                        PCSprite[PCAnimated]=PCGraphics[0][15];
                        break;
                    case 13:
                        PCSprite[PCAnimated]=PCGraphics[0][18];
                        break;
                    case 14:
                        PCSprite[PCAnimated]=PCGraphics[0][19];
                        break;
                    case 15:
                        PCSprite[PCAnimated]=PCGraphics[0][18];
                        break;
                    case 16:
                        PCSprite[PCAnimated]=PCGraphics[0][15];
                        break;
                    case 17:
                        PCSprite[PCAnimated]=PCGraphics[0][16];
                        break;
                    case 18:
                        PCSprite[PCAnimated]=PCGraphics[0][17];
                        break;
                    case 19:
                        PCSprite[PCAnimated]=PCGraphics[0][16];
                        break;
                    case 20:
                        PCSprite[PCAnimated]=PCGraphics[0][15];
                        break;
                    case 21:
                        PCSprite[PCAnimated]=PCGraphics[0][18];
                        break;
                    case 22:
                        PCSprite[PCAnimated]=PCGraphics[0][19];
                        break;
                    case 23:
                        PCSprite[PCAnimated]=PCGraphics[0][18];
                        break;
                    case 24:
                        PCSprite[PCAnimated]=PCGraphics[0][15];
                        break;
                    case 25:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Damage")		//Hit reaction of the target
                {
                    switch(PCAnimation[1])
                    {
                    case 1:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][28];
                        break;
                    case 2:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][29];
                        break;
                    case 3:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][30];
                        break;
                    case 4:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][31];
                        break;
                    case 5:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][32];
                        break;
                    case 6:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][33];
                        break;
                    case 7:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][34];
                        break;
                    case 8:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][35];
                        break;
                    case 9:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][36];
                        break;
                    case 10:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][37];
                        break;
                    case 11:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][36];
                        break;
                    case 12:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][35];
                        break;
                    case 13:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][34];
                        break;
                    case 14:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][33];
                        break;
                    case 15:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][56];
                        break;
                    case 16:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][57];
                        break;
                    case 17:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][58];
                        break;
                    case 18:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][29];
                        break;
                    case 19:
                        PCSprite[PCTargetAnimated]=PCGraphics[0][28];
                        break;
                    case 20:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Low Health")
                {
                    switch(PCAnimation[1])		//Entering low health
                    {
                    case 1:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][59];
                        break;
                    case 2:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][60];
                        break;
                    case 3:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][61];
                        break;
                    case 4:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][62];
                        break;
                    case 5:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][63];
                        break;
                    case 6:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][64];
                        break;
                    case 7:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][65];
                        break;
                    case 8:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][66];
                        break;
                    case 9:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][67];
                        Coordinates[PCStoreAnimated+4][0]-=2;
                        break;
                    case 10:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][68];
                        Coordinates[PCStoreAnimated+4][0]-=2;
                        break;
                    case 11:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Low Health Reverse")
                {
                    switch(PCAnimation[1])		//Recovering from low health
                    {
                    case 1:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][68];
                        Coordinates[PCStoreAnimated+4][0]+=2;
                        break;
                    case 2:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][67];
                        Coordinates[PCStoreAnimated+4][0]+=2;
                        break;
                    case 3:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][66];
                        break;
                    case 4:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][65];
                        break;
                    case 5:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][64];
                        break;
                    case 6:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][63];
                        break;
                    case 7:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][62];
                        break;
                    case 8:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][61];
                        break;
                    case 9:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][60];
                        break;
                    case 10:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][59];
                        break;
                    case 11:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Death")
                {
                    switch(PCAnimation[1])		//Dying
                    {
                    case 1:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][69];
                        Coordinates[PCStoreAnimated+4][0]-=6;
                        break;
                    case 2:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][70];
                        break;
                    case 3:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][71];
                        Coordinates[PCStoreAnimated+4][0]-=14;
                        break;
                    case 4:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][72];
                        Coordinates[PCStoreAnimated+4][0]-=6;
                        break;
                    case 5:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][73];
                        Coordinates[PCStoreAnimated+4][0]-=2;
                        break;
                    case 6:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][74];
                        Coordinates[PCStoreAnimated+4][0]-=2;
                        break;
                    case 7:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][75];
                        Coordinates[PCStoreAnimated+4][0]-=2;
                        break;
                    case 8:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Death Reverse")
                {
                    switch(PCAnimation[1])		//Reviving
                    {
                    case 1:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][75];
                        Coordinates[PCStoreAnimated+4][0]+=2;
                        break;
                    case 2:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][74];
                        Coordinates[PCStoreAnimated+4][0]+=2;
                        break;
                    case 3:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][73];
                        Coordinates[PCStoreAnimated+4][0]+=2;
                        break;
                    case 4:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][72];
                        Coordinates[PCStoreAnimated+4][0]+=6;
                        break;
                    case 5:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][71];
                        Coordinates[PCStoreAnimated+4][0]+=14;
                        break;
                    case 6:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][70];
                        break;
                    case 7:
                        PCSprite[PCStoreAnimated]=PCGraphics[0][69];
                        Coordinates[PCStoreAnimated+4][0]+=6;
                        break;
                    case 8:
                        Pause[1]=false;
                        break;
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Target Template")
                {
                    switch(PCAnimation[2])		//Placeholder for target animations
                    {
                    default:
                        break;
                    }
                }
                if(PC_Animation_Type=="Fullscreen Template")
                {
                    switch(PCAnimation[3])		//Placeholder for fullscreen animations
                    {
                    default:
                        break;
                    }
                }
                //Animated End: restore the resting sprites and chain any follow-up animation.
                if(Pause[1]!=true)
                {
                    if((PCAnimated>=0&&PCAnimated<=3))
                    {
                        if((!PCStatus[PCAnimated][0]&&!PCStatus[PCAnimated][1]))
                        {
                            PCSprite[PCAnimated]=PCGraphics[0][10];
                        }
                        if((PCStatus[PCAnimated][0]&&!PCStatus[PCAnimated][1]))
                        {
                            PCSprite[PCAnimated]=PCGraphics[0][68];
                        }
                        if((PCStatus[PCAnimated][0]&&PCStatus[PCAnimated][1]))
                        {
                            PCSprite[PCAnimated]=PCGraphics[0][75];
                        }
                    }
                    if((PCTargetAnimated>=0&&PCTargetAnimated<=3))
                    {
                        if(!PCStatus[PCTargetAnimated][0]&&!PCStatus[PCTargetAnimated][1])
                        {
                            PCSprite[PCTargetAnimated]=PCGraphics[0][10];
                        }
                        if((PCStatus[PCTargetAnimated][0]&&!PCStatus[PCTargetAnimated][1]))
                        {
                            PCSprite[PCTargetAnimated]=PCGraphics[0][68];
                        }
                        if((PCStatus[PCTargetAnimated][0]&&PCStatus[PCTargetAnimated][1]))
                        {
                            PCSprite[PCTargetAnimated]=PCGraphics[0][75];
                        }
                    }
                    if((PCStoreAnimated>=0&&PCStoreAnimated<=3))
                    {
                        if(!PCStatus[PCStoreAnimated][0]&&!PCStatus[PCStoreAnimated][1])
                        {
                            PCSprite[PCStoreAnimated]=PCGraphics[0][10];
                        }
                        if((PCStatus[PCStoreAnimated][0]&&!PCStatus[PCStoreAnimated][1]))
                        {
                            PCSprite[PCStoreAnimated]=PCGraphics[0][68];
                        }
                        if((PCStatus[PCStoreAnimated][0]&&PCStatus[PCStoreAnimated][1]))
                        {
                            PCSprite[PCStoreAnimated]=PCGraphics[0][75];
                        }
                    }
                    if(Reanimate)
                    {
                        Reanimate=false;
                    }
                    if(PCAnimated>=0&&PCAnimated<=3)
                    {
                        if(BStats[PCAnimated][4]<=0&&PCStatus[PCAnimated][0]&&!PCStatus[PCAnimated][1])
                        {
                            PC_Animation_Type="Death";
                            PCStatus[PCAnimated][1]=true;
                            Reanimate=true;
                        }
                        if(BStats[PCAnimated][4]<=BStats[PCAnimated][3]/4&&!PCStatus[PCAnimated][0])
                        {
                            PC_Animation_Type="Low Health";
                            PCStatus[PCAnimated][0]=true;
                            Reanimate=true;
                        }
                        //Remember which party member the status animation applies to.
                        if(PC_Animation_Type=="Low Health"||PC_Animation_Type=="Death")
                        {
                            PCStoreAnimated=PCAnimated;
                        }
                    }
                    if(PCTargetAnimated>=0&&PCTargetAnimated<=3)
                    {
                        if(BStats[PCTargetAnimated][4]<=0&&PCStatus[PCTargetAnimated][0]&&!PCStatus[PCTargetAnimated][1])
                        {
                            PC_Animation_Type="Death";
                            PCStatus[PCTargetAnimated][1]=true;
                            Reanimate=true;
                        }
                        if(BStats[PCTargetAnimated][4]<=BStats[PCTargetAnimated][3]/4&&!PCStatus[PCTargetAnimated][0]&&!PCStatus[PCTargetAnimated][1])
                        {
                            PC_Animation_Type="Low Health";
                            PCStatus[PCTargetAnimated][0]=true;
                            Reanimate=true;
                        }
                        if((BStats[PCTargetAnimated][4]>BStats[PCTargetAnimated][3]/4)&&PCStatus[PCTargetAnimated][0]&&!PCStatus[PCTargetAnimated][1]&&PCAnimated!=PCTargetAnimated)
                        {
                            PC_Animation_Type="Low Health Reverse";
                            PCStatus[PCTargetAnimated][0]=false;
                            Reanimate=true;
                        }
                        if(BStats[PCTargetAnimated][4]>0&&PCStatus[PCTargetAnimated][0]&&PCStatus[PCTargetAnimated][1]&&PCAnimated!=PCTargetAnimated)
                        {
                            PC_Animation_Type="Death Reverse";
                            PCStatus[PCTargetAnimated][1]=false;
                            Reanimate=true;
                        }
                        //Remember which party member the status animation applies to.
                        if(PC_Animation_Type=="Low Health"||PC_Animation_Type=="Death"||PC_Animation_Type=="Low Health Reverse"||PC_Animation_Type=="Death Reverse")
                        {
                            PCStoreAnimated=PCTargetAnimated;
                        }
                        if(PC_Animation_Type=="Attack"||PC_Animation_Type=="Magic"&&PCSubActionName[PCAnimated][ActionSelect[PCAnimated][0]-1][SubActionSelect[PCAnimated][ActionSelect[PCAnimated][0]-1][0]][0]=="Destruction"||PC_Animation_Type=="Skill"&&PCSubActionName[PCAnimated][ActionSelect[PCAnimated][0]-1][SubActionSelect[PCAnimated][ActionSelect[PCAnimated][0]-1][0]][0]=="Donation")
                        {
                            if(PCAnimated!=PCTargetAnimated)
                            {
                                PC_Animation_Type="Damage";
                                Reanimate=true;
                            }
                        }
                    }
                    if(Reanimate!=true)
                    {
                        BS_Animation=false;
                        PC_Animation_Type=null;
                    }
                    if(Reanimate==true)
                    {
                        Pause[1]=true;
                        PCAnimation[1]=0;
                        PCAnimation[2]=0;
                        PCAnimation[3]=0;
                    }
                }
            }
            //Draw the damage/healing numbers and misses over their targets.
            for(Increment=0;Increment<=7;Increment++)
            {
                if(DisplayEffect[1][Increment]>=1)
                {
                    if(DisplayEffect[2][Increment]>=0&&DisplayEffect[2][Increment]<=3&&MissEffect[Increment]!=true)
                    {
                        g.setColor(Color.black);
                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]-1,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                        if(DisplayEffect[0][Increment]>=10)
                        {
                            g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+5,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                            if(DisplayEffect[0][Increment]>=100)
                            {
                                g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+11,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                                if(DisplayEffect[0][Increment]>=1000)
                                {
                                    g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+17,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                                    if(DisplayEffect[0][Increment]>=10000)
                                    {
                                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+23,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                                        if(DisplayEffect[0][Increment]>=100000)
                                        {
                                            g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+29,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                                        }
                                    }
                                }
                            }
                        }
                        g.setColor(Color.white);
                        g.drawString(""+DisplayEffect[0][Increment],Coordinates[DisplayEffect[2][Increment]+4][0],Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]);
                    }
                    if(DisplayEffect[2][Increment]>=4&&DisplayEffect[2][Increment]<=7&&MissEffect[Increment]!=true)
                    {
                        g.setColor(Color.black);
                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]-1,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),6,9);
                        if(DisplayEffect[0][Increment]>=10)
                        {
                            g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+5,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),6,9);
                            if(DisplayEffect[0][Increment]>=100)
                            {
                                g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+11,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),6,9);
                                if(DisplayEffect[0][Increment]>=1000)
                                {
                                    g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+17,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),6,9);
                                    if(DisplayEffect[0][Increment]>=10000)
                                    {
                                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+23,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),6,9);
                                        if(DisplayEffect[0][Increment]>=100000)
                                        {
                                            g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]+29,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),6,9);
                                        }
                                    }
                                }
                            }
                        }
                        g.setColor(Color.white);
                        g.drawString(""+DisplayEffect[0][Increment],Coordinates[DisplayEffect[2][Increment]+4][0],Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]);
                    }
                    if(DisplayEffect[2][Increment]>=0&&DisplayEffect[2][Increment]<=3&&MissEffect[Increment]==true)
                    {
                        g.setColor(Color.black);
                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]-1,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),20,9);
                        g.setColor(Color.white);
                        g.drawString("Miss",Coordinates[DisplayEffect[2][Increment]+4][0],Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]);
                    }
                    if(DisplayEffect[2][Increment]>=4&&DisplayEffect[2][Increment]<=7&&MissEffect[Increment]==true)
                    {
                        g.setColor(Color.black);
                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]-1,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]-8),20,9);
                        g.setColor(Color.white);
                        g.drawString("Miss",Coordinates[DisplayEffect[2][Increment]+4][0],Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-BSpriteH[DisplayEffect[2][Increment]]);
                    }
                    //Advance the display counter; the entry is cleared when it reaches 50.
                    DisplayEffect[1][Increment]++;
                    if(DisplayEffect[1][Increment]==50)
                    {
                        DisplayEffect[1][Increment]=0;
                    }
                }
            }
        }

        if(Gameplay_Module[4])
        {
            g.drawImage(GameOverGraphics,0,0,640,480,this);
        }

        //Request the next frame.
        repaint();
    }

// Generates a level-up for a party member: stat growth, experience and equipment bonuses.
public class LevelUpClass {
	public void LevelUpClassGeneration(){
		
	BStats[LevelUpPC][7] = BStatsStore[LevelUpPC][0];
	BStats[LevelUpPC][8] = BStatsStore[LevelUpPC][1];
	BStats[LevelUpPC][0] = BStats[LevelUpPC][0] + 1; 
	D_Stat[0] = Math.random();
	D_Stat[0] = D_Stat[0]*2;
	
	D_Stat[0] = D_Stat[0] * 10*1000;
	I_Stat[0] = (int) D_Stat[0];
	BStats[LevelUpPC][3] = BStats[LevelUpPC][3]+(PCLevelUp[LevelUpPC][0][0]*I_Stat[0]/1000000); // Hitpoints
	
	D_Stat[0] = Math.random();
	D_Stat[0] = D_Stat[0]*2;
	
	D_Stat[0] = D_Stat[0] * 1*1000;
	I_Stat[0] = (int) D_Stat[0];
	BStats[LevelUpPC][5] = BStats[LevelUpPC][5]+(PCLevelUp[LevelUpPC][0][1]*I_Stat[0]/1000000); // MP
	Increment = 2;
	while(Increment <= 11){
		D_Stat[0] = Math.random();
		D_Stat[0] = D_Stat[0]*2;
	
		D_Stat[0] = D_Stat[0] * 1*100;
		I_Stat[0] = (int) D_Stat[0];
		BStats[LevelUpPC][Increment+5] = BStats[LevelUpPC][Increment+5]+(PCLevelUp[LevelUpPC][0][Increment]*I_Stat[0]/1000000);
		Increment = Increment + 1;
	}
	Increment = 0;
	while(Increment <= 11){
		   PCLevelUp[LevelUpPC][0][Increment] = PCLevelUp[LevelUpPC][0][Increment]+(PCLevelUp[LevelUpPC][1][Increment]);
		   Increment = Increment + 1;
	}
    BStats[LevelUpPC][4] = BStats[LevelUpPC][3]; // Max Hitpoints
	BStats[LevelUpPC][6] = BStats[LevelUpPC][5]; // Max MP
 
	BStats[LevelUpPC][2] = BStats[LevelUpPC][2] + Exp[LevelUpPC];
	Exp[LevelUpPC] = Exp[LevelUpPC] - BStats[LevelUpPC][2];
	
	BStats[LevelUpPC][17] = 101*BStats[LevelUpPC][0];
	BStats[LevelUpPC][2] = BStats[LevelUpPC][17];
	BStats[LevelUpPC][2] = BStats[LevelUpPC][2] - Exp[LevelUpPC];
	
	
	ProgressBar[LevelUpPC] = (((BStats[LevelUpPC][17]*100)-(BStats[LevelUpPC][2]*100))/BStats[LevelUpPC][17]); //progress bar
	
	
	
	//stores stats 7 and 8 before equipment is applied
	BStatsStore[LevelUpPC][0] = BStats[LevelUpPC][7];
	BStatsStore[LevelUpPC][1] = BStats[LevelUpPC][8]; 
	//equipment bonuses
	if(PCEquipmentName[LevelUpPC][0] != ""){
		BStats[LevelUpPC][7] = (BStats[LevelUpPC][7] + PCEquipmentValue[LevelUpPC][0][0])*PCEquipmentValue[LevelUpPC][0][1]/100; //head
	}
	if(PCEquipmentName[LevelUpPC][1] != ""){
		BStats[LevelUpPC][8] = (BStats[LevelUpPC][8] + PCEquipmentValue[LevelUpPC][1][0])*PCEquipmentValue[LevelUpPC][1][1]/100; //weapon
	}
	if(PCEquipmentName[LevelUpPC][2] != ""){
		BStats[LevelUpPC][8] = (BStats[LevelUpPC][8] + PCEquipmentValue[LevelUpPC][2][0])*PCEquipmentValue[LevelUpPC][2][1]/100; //armor
	}
	
	}
	
}

    ////////////////////////
    //// Data Builders /////
    ////////////////////////

    //Generates Encounter Based On Level And Number Of Players//
    public class Encounter {

        int EncounterType;
        int EncounterItem;

        public void EncounterGeneration() {

            ////////////////////////
            // Regular Encounters //
            ////////////////////////

            if (BS_Challenge == false) {

                //Player Average Level//
                if (PlayerCount >= 1) {BStatsBuffer[0] = BStats[0][0];}
                if (PlayerCount >= 2) {BStatsBuffer[0] = BStatsBuffer[0] + BStats[1][0];}
                if (PlayerCount >= 3) {BStatsBuffer[0] = BStatsBuffer[0] + BStats[2][0];}
                if (PlayerCount == 4) {BStatsBuffer[0] = BStatsBuffer[0] + BStats[3][0];}

                BStatsBuffer[0] = BStatsBuffer[0] / PlayerCount;

                //Randomize Level//
                D_Stat[0] = (Math.random() * .2) + .9;
                D_Stat[0] = D_Stat[0] * 100;
                I_Stat[0] = (int) D_Stat[0];

                D_Stat[1] = (Math.random() * .2) + .9;
                D_Stat[1] = D_Stat[0] * 100;
                I_Stat[1] = (int) D_Stat[1];

                BStatsBuffer[0] = (BStatsBuffer[0] * I_Stat[0]) / 100;

                //Level Cannot Fall Below 1//
                if (BStatsBuffer[0] <= 0) {

                    BStatsBuffer[0] = 1;
                }

                //Enemy Vector//
                EncounterType = (int) ((Math.random() * 100) + 1);              
                 
                //Loot Vector//
                EncounterItem = (int) ((Math.random() * 100) + 1);
                
                ///////////////////
                ///Area 1: Tier 1//
                ///////////////////
                
                if ((Level == "1-1") || (Level == "1-2") || (Level == "1-3")) {
                    
                    //Outsider//
                    if ((EncounterType >= 1) && (EncounterType <= 30)) {
                        
                        NameSpace[8] = "Outsider";
                        BStatsBuffer[3] = 2 + (((BStatsBuffer[0] * 365) / 100));
                        BStatsBuffer[5] = 6 + (((BStatsBuffer[0] * 420) / 100));
                        BStatsBuffer[7] = 2 + (((BStatsBuffer[0] *  13) / 100));
                        BStatsBuffer[8] = 1 + (((BStatsBuffer[0] *   5) / 100));
                        BStatsBuffer[9] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[10] = 3 + (((BStatsBuffer[0] * 19) / 100));
                        BStatsBuffer[11] = 2 + (((BStatsBuffer[0] * 17) / 100));
                        BStatsBuffer[12] = 1 + (((BStatsBuffer[0] * 12) / 100));
                        BStatsBuffer[13] = 3 + (((BStatsBuffer[0] * 22) / 100));
                        BStatsBuffer[14] = 2 + (((BStatsBuffer[0] * 19) / 100));
                        BStatsBuffer[15] = 1 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[16] = (((BStatsBuffer[0] *  6) / 100));

                        //Currency//
                        CurrencyBuffer = ((BStatsBuffer[0] * 3 * I_Stat[1]) / 100);
                        
                        //Enemy Graphic//
                        Enemy_Graphics[4] = getImage(getDocumentBase(), "Midnight_13/Enemies/Outsider.png");
                        
                        //Loot Generation//
                        
                        //health Restore//
                        if ((EncounterItem >= 1) && (EncounterItem <= 5)) {InventoryBuffer = "Health Restore";}    
                        //Mana Restore//
                        if ((EncounterItem >= 6) && (EncounterItem <= 15)) {InventoryBuffer = "Mana Restore";}  
                        //Combo Restore//
                        if ((EncounterItem >= 16) && (EncounterItem <= 17)) {InventoryBuffer = "Combo Restore";}  
                        //Knife//
                        if ((EncounterItem >= 18) && (EncounterItem <= 24)) {InventoryBuffer = "Knife";}                  
                        //Dagger//
                        if ((EncounterItem >= 25) && (EncounterItem <= 27)) {InventoryBuffer = "Dagger";}   
                        //Frail Armour//
                        if ((EncounterItem >= 28) && (EncounterItem <= 31)) {InventoryBuffer = "Frail Armour";}
                        //Frail Shield//
                        if ((EncounterItem >= 32) && (EncounterItem <= 35)) {InventoryBuffer = "Frail Shield";}
                        //None//
                        if ((EncounterItem >= 36) && (EncounterItem <= 100)) {InventoryBuffer = "";}                  
                    }    
                        
                    //Sentinel//
                    if ((EncounterType >= 31) && (EncounterType <= 60)) {
                        
                        NameSpace[8] = "Sentinel";

                        BStatsBuffer[3] = 5 + (((BStatsBuffer[0] * 482) / 100));
                        BStatsBuffer[5] = 0;
                        BStatsBuffer[7] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[8] = 3 + (((BStatsBuffer[0] * 20) / 100));
                        BStatsBuffer[9] = 0;
                        BStatsBuffer[10] = 1 + (((BStatsBuffer[0] * 6) / 100));
                        BStatsBuffer[11] = 1 + (((BStatsBuffer[0] * 16) / 100));
                        BStatsBuffer[12] = (((BStatsBuffer[0] * 5) / 100));
                        BStatsBuffer[13] = 0;
                        BStatsBuffer[14] = (((BStatsBuffer[0] * 2) / 100));
                        BStatsBuffer[15] = 1 + (((BStatsBuffer[0] * 16) / 100));
                        BStatsBuffer[16] = 3 + (((BStatsBuffer[0] * 18) / 100));

                        //Currency//
                        CurrencyBuffer = ((BStatsBuffer[0] * 2 * I_Stat[1]) / 100);

                        //Enemy Graphic//
                        Enemy_Graphics[4] = getImage(getDocumentBase(), "Midnight_13/Enemies/Sentinel.png");
                        
                        //Loot Generation//
                        
                        //Health Restore// 
                        if ((EncounterItem >= 1) && (EncounterItem <= 10)) {InventoryBuffer = "Health Restore";} 
                        //Short Sword//    
                        if ((EncounterItem >= 11) && (EncounterItem <= 20)) {InventoryBuffer = "Short Sword";}   
                        //Long Sword//    
                        if ((EncounterItem >= 21) && (EncounterItem <= 23)) {InventoryBuffer = "Long Sword";}   
                        //Frail Armour//    
                        if ((EncounterItem >= 24) && (EncounterItem <= 33)) {InventoryBuffer = "Frail Armour";}   
                        //Sturdy Armour//    
                        if ((EncounterItem >= 34) && (EncounterItem <= 36)) {InventoryBuffer = "Sturdy Armour";}   
                        //Frail Shield//    
                        if ((EncounterItem >= 37) && (EncounterItem <= 46)) {InventoryBuffer = "Frail Shield";}
                        //Sturdy Shield//    
                        if ((EncounterItem >= 47) && (EncounterItem <= 49)) {InventoryBuffer = "Sturdy Shield";} 
                        //None//    
                        if ((EncounterItem >= 50) && (EncounterItem <= 100)) {InventoryBuffer = "";}   
                        
                    }
                    
                    //Tempus Fugit//
                    if ((EncounterType >= 61) && (EncounterType <= 75)) {
                        
                        NameSpace[8] = "Tempus Fugit";

                        BStatsBuffer[3] = 27 + (((BStatsBuffer[0] * 1333) / 100));
                        BStatsBuffer[5] = 3 + (((BStatsBuffer[0] * 133) / 100));
                        BStatsBuffer[7] = 0;
                        BStatsBuffer[8] = 1 + (((BStatsBuffer[0] * 8) / 100));
                        BStatsBuffer[9] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[10] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[11] = 0;
                        BStatsBuffer[12] = 0;
                        BStatsBuffer[13] = 1 + (((BStatsBuffer[0] * 9) / 100));
                        BStatsBuffer[14] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[15] = 1 + (((BStatsBuffer[0] * 9) / 100));
                        BStatsBuffer[16] = 0;

                        //Currency//
                        CurrencyBuffer = 0;

                        //Enemy Graphic//
                        Enemy_Graphics[4] = getImage(getDocumentBase(), "Midnight_13/Enemies/Tempus Fugit.png");  
                        
                        //Loot Generation//
                        
                        //Health Restore//
                        if ((EncounterItem >= 1) && (EncounterItem <= 10)) {InventoryBuffer = "Health Restore";} 
                        //Mana Restore//
                        if ((EncounterItem >= 11) && (EncounterItem <= 20)) {InventoryBuffer = "Mana Restore";} 
                        //Combo Restore//
                        if ((EncounterItem >= 21) && (EncounterItem <= 25)) {InventoryBuffer = "Combo Restore";} 
                        //None//
                        if ((EncounterItem >= 26) && (EncounterItem <= 100)) {InventoryBuffer = "";}                        
                    }
                                        
                    //Sands Of Time//
                    if ((EncounterType >= 76) && (EncounterType <= 90)) {
                        
                        NameSpace[8] = "Sands Of Time";

                        BStatsBuffer[3] = 1 + (((BStatsBuffer[0] * 124) / 100));
                        BStatsBuffer[5] = 4 + (((BStatsBuffer[0] * 276) / 100));
                        BStatsBuffer[7] = 1 + (((BStatsBuffer[0] *  5) / 100));
                        BStatsBuffer[8] = 0;
                        BStatsBuffer[9] = 2 + (((BStatsBuffer[0] * 14) / 100));
                        BStatsBuffer[10] = 3 + (((BStatsBuffer[0] * 16) / 100));
                        BStatsBuffer[11] = 3 + (((BStatsBuffer[0] * 20) / 100));
                        BStatsBuffer[12] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[13] = 2 + (((BStatsBuffer[0] * 11) / 100));
                        BStatsBuffer[14] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[15] = 1 + (((BStatsBuffer[0] * 20) / 100));
                        BStatsBuffer[16] = (((BStatsBuffer[0] *  3) / 100));

                        //Currency//
                        CurrencyBuffer = ((BStatsBuffer[0] * 3 * I_Stat[1]) / 100);

                        //Enemy Graphic//
                        Enemy_Graphics[4] = getImage(getDocumentBase(), "Midnight_13/Enemies/Sands Of Time.png");
                        
                        //Loot Generation//
                        
                        //Knife//
                        if ((EncounterItem >= 1) && (EncounterItem <= 7)) {InventoryBuffer = "Knife";}
                        //Dagger//
                        if ((EncounterItem >= 8) && (EncounterItem <= 10)) {InventoryBuffer = "Dagger";}
                        //Frail Armour//
                        if ((EncounterItem >= 11) && (EncounterItem <= 20)) {InventoryBuffer = "Frail Armour";}
                        //Frail Shield// 
                        if ((EncounterItem >= 21) && (EncounterItem <= 30)) {InventoryBuffer = "Frail Shield";}
                        //None//
                        if ((EncounterItem >= 31) && (EncounterItem <= 100)) {InventoryBuffer = "";}                          
                    }

                    //Spacial Tear//
                    if ((EncounterType >= 91) && (EncounterType <= 100)) {
                        
                        NameSpace[8] = "Spacial Tear";

                        BStatsBuffer[3] = 2 + (((BStatsBuffer[0] * 290) / 100));
                        BStatsBuffer[5] = 5 + (((BStatsBuffer[0] * 294) / 100));
                        BStatsBuffer[7] = 1 + (((BStatsBuffer[0] *  9) / 100));
                        BStatsBuffer[8] = (((BStatsBuffer[0] * 16) / 100));
                        BStatsBuffer[9] = 3 + (((BStatsBuffer[0] * 25) / 100));
                        BStatsBuffer[10] = 2 + (((BStatsBuffer[0] * 14) / 100));
                        BStatsBuffer[11] = 1 + (((BStatsBuffer[0] * 18) / 100));
                        BStatsBuffer[12] = (((BStatsBuffer[0] *  2) / 100));
                        BStatsBuffer[13] = 2 + (((BStatsBuffer[0] * 16) / 100));
                        BStatsBuffer[14] = (((BStatsBuffer[0] *  5) / 100));
                        BStatsBuffer[15] = 1 + (((BStatsBuffer[0] * 14) / 100));
                        BStatsBuffer[16] = 0;

                        //Currency//
                        CurrencyBuffer = 0;

                        //Enemy Graphic//
                        Enemy_Graphics[4] = getImage(getDocumentBase(), "Midnight_13/Enemies/Spacial Tear.png");
                        
                        //Loot Generation//
                        
                        //Health Restore//
                        if ((EncounterItem >= 1) && (EncounterItem <= 15)) {InventoryBuffer = "Health Restore";} 
                        //Mana Restore// 
                        if ((EncounterItem >= 16) && (EncounterItem <= 30)) {InventoryBuffer = "Mana Restore";} 
                        //Combo Restore//
                        if ((EncounterItem >= 31) && (EncounterItem <= 50)) {InventoryBuffer = "Combo Restore";} 
                        //None//
                        if ((EncounterItem >= 51) && (EncounterItem <= 100)) {InventoryBuffer = "";}                          
                    }

                    Battle_Background = BattleBackground[0]; //Sets Background Image
                    
                    //EXP//
                    BStatsBuffer[17] = (((BStatsBuffer[3]) / 10) + BStatsBuffer[5]); //HP and ATK
            
                    Increment = 7;
                    while (Increment <= 16) {

                        BStatsBuffer[17] = BStatsBuffer[17] + BStatsBuffer[Increment]; //Defenses
                        Increment++;
                    }

                    BStatsBuffer[17] = (BStatsBuffer[17] * 1111) / 1000; //100% + a little bonus

                    //Currency//
                    CurrencyReward = CurrencyReward + (CurrencyBuffer / 100);
                }
            }

            //Boss Challenges//
            if (BS_Challenge == true) {
                    
                EnemyCount = 1;

                NameSpace[4] = "Leviathan";

                BStats[4][3] = 666; //HP
                BStats[4][4] = BStats[4][3]; //Current = Max HP
                BStats[4][5] = 33; //ATK
                BStats[4][6] = BStats[4][5]; //Attack Damage
                BStats[4][7] = 6; //C-DEF
                BStats[4][8] = 3; //C-DEF Debuff
                BStats[4][9] = 6; //M-DEF
                BStats[4][10] = 3; //M-DEF Debuff
                BStats[4][11] = 6; //S-DEF
                BStats[4][12] = 3; //S-DEF Debuff
                BStats[4][13] = 6; //F-DEF
                BStats[4][14] = 3; //F-DEF Debuff
                BStats[4][15] = 6; //L-DEF
                BStats[4][16] = 3; //L-DEF Debuff

                CurrencyBuffer = 250; 

                Enemy_Graphics[0] = getImage(getDocumentBase(), "Midnight_13/Enemies/Leviathan.png"); //Loads Leviathan Sprite

                //Inventory Item//
                InventoryReward[0] = "Leviathan's Sword"; //Weapon Reward
                InventoryReward[1] = "Leviathan's Armour"; //Armour Reward
                InventoryReward[2] = "Leviathan's Shield"; //Shield Reward

                Battle_Background = BattleBackground[1]; //Sets Background Image
                
                //EXP//
                BStatsBuffer[17] = (((BStats[4][3]) / 10) + BStats[4][5]); //HP and ATK
        
                Increment = 7;
                while (Increment <= 16) {

                    BStatsBuffer[17] = BStatsBuffer[17] + BStats[4][Increment]; //Defenses
                    Increment++;
                }

                BStatsBuffer[17] = (BStatsBuffer[17] * 1111) / 1000; //100% + a little bonus

                //Currency//
                CurrencyReward = CurrencyReward + CurrencyBuffer;

                //Initiative//
                BStats[4][17] = BStatsBuffer[17]; //Stored in New Location
                BStats[4][18] = (int) (Math.random() * 501); //Randomizes For Initiative
            }
        }
    }

	public class BattleAction {

	// Next Battle Action Generation; 
		public void BattleActionGeneration () {
			if (Gameplay_Module[2] == true || Gameplay_Module[3] == true && BS_Enter == true && TargetSelectActive == true) {
				
				Effect = 0;
				
				//Physical Attack
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Attack") {
					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					TargetSelectActive = false;
					BS_Action = true;
					
					BS_Animation = true;
					PC_Animation_Type = "Attack";
					}
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					D_Stat[1] = Math.random() * (2) + (1);
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];
					
					HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) -  (BStats[BattleAction[3]][12] * I_Stat[1] / 1000); 
					
					if (HitChance > 0) {
						D_Stat[0] = Math.random() * (2) + (1);
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];
						
						D_Stat[1] = Math.random() * (2) + (1);
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];
						
						CriticalChance = (int)(Math.random() * (100) + (1));
						
						if (CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							Effect = (BStats[BattleAction[0]][7] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
						}
						
						if (CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
							D_Stat[2] = Math.random() * (2) + (1);
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							
							Effect = ((BStats[BattleAction[0]][7] * I_Stat[0] / 1000) * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
						}
						
						//Only damage that lowers the target's health is applied
			if ((BStats[BattleAction[3]][4] - Effect) < BStats[BattleAction[3]][4]) {		
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
						}
						
						if ((BStats[BattleAction[3]][4] - Effect) >= BStats[BattleAction[3]][4]) {		
							Effect = 0;
						}
						
						if (BStats[BattleAction[3]][4] <= 0) {
							ExpBonus [BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
						}
						
					}
					
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
					}
						
				}
				
				//Magic Destruction Attack
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Magic" && PCSubActionName[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] == "Destruction" && PCSubActionActive[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]] == true && BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] >= 0) {
					
					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					SubMenuActive = false;
					TargetSelectActive = false;
					BS_Action = true;
						
					BS_Animation = true;
					PC_Animation_Type = "Magic";
					}
					
					//Assign Magic Cost
					
					BStats[BattleAction[0]][6] = BStats[BattleAction[0]][6] /*CURRENT MANA*/ - PCSubActionValue[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] /*MAGIC COST*/;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					D_Stat[1] = Math.random() * (2) + (1);
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];
					
					HitChance = (BStats[BattleAction[0]][13] * I_Stat[0] / 1000) -  (BStats[BattleAction[3]][14] * I_Stat[1] / 1000); 
					
					if (HitChance > 0) {
						D_Stat[0] = Math.random() * (2) + (1);
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];
						
						D_Stat[1] = Math.random() * (2) + (1);
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];
						
						CriticalChance = (int)(Math.random() * (100) + (1));
						
						if (CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
						}
						
						if (CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
							D_Stat[2] = Math.random() * (2) + (1);
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							
							Effect = ((BStats[BattleAction[0]][9] * I_Stat[0] / 1000) * I_Stat[2] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
						}
						
						//Only damage that lowers the target's health is applied
			if ((BStats[BattleAction[3]][4] - Effect) < BStats[BattleAction[3]][4]) {		
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
						}
						
						if ((BStats[BattleAction[3]][4] - Effect) >= BStats[BattleAction[3]][4]) {		
							Effect = 0;
						}
						
						if (BStats[BattleAction[3]][4] <= 0) {
							ExpBonus [BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
						}
						
					}
					
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
					}
					
					
				}
				
				
				
				//Magic Restoration Attack
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Magic" && PCSubActionName[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] == "Restoration" && PCSubActionActive[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]] == true && BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] >= 0) {
					
					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					SubMenuActive = false;
					TargetSelectActive = false;
					BS_Action = true;
					
					BS_Animation = true;
					PC_Animation_Type = "Magic";
					}
					
					//Assign Magic Cost
					
					BStats[BattleAction[0]][6] = BStats[BattleAction[0]][6] /*CURRENT MANA*/ - PCSubActionValue[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] /*MAGIC COST*/;
					
					HitChance = 1;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					CriticalChance = (int)(Math.random() * (100) + (1));
						
						//Add Health
						
						if (CriticalChance > BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000);
							
							BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
						}
						
						if (CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
							D_Stat[1] = Math.random() * (2) + (1);
							D_Stat[1] = D_Stat[1] * 1000;
							I_Stat[1] = (int) D_Stat[1];
							
							Effect = ((BStats[BattleAction[0]][9] * I_Stat[0] / 1000) * I_Stat[1] / 1000);
							
							BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
						}
						
						if (BStats[BattleAction[3]][4] > BStats[BattleAction[3]][3]) {
							BStats[BattleAction[3]][4 ] = BStats[BattleAction[3]][3];
						}
						
						if (Gameplay_Module[3] == true) {
						BStats[BattleAction[0]][18] = 0;
						TargetSelect[0][2] = 0;
						CombatantPresent[0][0] = false;
						}
					
				}
				
				//Donation Attack
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Skill" && PCSubActionName[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]][0] == "Donation" && PCSubActionActive[BattleAction[0]][BattleAction[1] - 1][BattleAction[2]] == true) {
					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					SubMenuActive = false;
					TargetSelectActive = false;
					BS_Action = true;
						
					BS_Animation = true;
					PC_Animation_Type = "Skill";
					}
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					D_Stat[1] = Math.random() * (2) + (1);
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];
					
					HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) -  (BStats[BattleAction[3]][12] * I_Stat[1] / 1000); 
					
					if (HitChance > 0) {
						D_Stat[0] = Math.random() * (2) + (1);
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];
						
						D_Stat[1] = Math.random() * (2) + (1);
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];
						
						CriticalChance = (int)(Math.random() * (100) + (1));
						
						//Donation Mechanic
						Effect = (int) (Math.random() * (Currency));
						Currency = Currency - Effect;
						
						if (CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							Effect = (Effect * I_Stat[0] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
						}
						
						if (CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
							D_Stat[2] = Math.random() * (2) + (1);
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							
							Effect = ((Effect * I_Stat[0] / 1000) * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
						}
						
						//Only damage that lowers the target's health is applied
			if ((BStats[BattleAction[3]][4] - Effect) < BStats[BattleAction[3]][4]) {		
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
						}
						
						if ((BStats[BattleAction[3]][4] - Effect) >= BStats[BattleAction[3]][4]) {		
							Effect = 0;
						}
						
						if (BStats[BattleAction[3]][4] <= 0) {
							ExpBonus [BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
						}
						
					}
					
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
					}
				
				}
				
				
				
				//Health Item Call
				
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Health Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {

					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					SubMenuActive = false;
					TargetSelectActive = false;
					BS_Action = true;
						
					BS_Animation = true;
					PC_Animation_Type = "Item";
					}
					
					PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
					
					HitChance = 1;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
					
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
					
					//Add Health
						
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
					}
						
				}
				
				//Mana Item Call
				
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Mana Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {

					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					SubMenuActive = false;
					TargetSelectActive = false;
					BS_Action = true;
						
					BS_Animation = true;
					PC_Animation_Type = "Item";
					}
					
					PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
					
					HitChance = 1;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
					
					BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
					
					//Add Mana
						
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
					}
						
				}
				
				//Combo Item Call
				
				if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Combo Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {

					if (Gameplay_Module[3] == true) {
					BS_Enter = false;
					SubMenuActive = false;
					TargetSelectActive = false;
					BS_Action = true;
						
					BS_Animation = true;
					PC_Animation_Type = "Item";
					}
					
					PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
					
					HitChance = 1;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
					
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					Effect = (PCInventoryValue[BattleAction[2]][2] * I_Stat[0] / 1000);
					
					BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
					
					//Add Health and Mana
					
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantPresent[0][0] = false;
					}
						
				}
				
				
			}
				
				/*
				FLEE ACTION
				 
				 The party's average agility and the enemies' average agility are each scaled by a random roll.
				 If the party's result is higher and the battle is not a challenge, the escape succeeds.
				 
				*/
			if (Gameplay_Module[2] == true || Gameplay_Module[3] == true && BS_Enter == true) {
		
			if (PCActionName[BattleAction[0]][BattleAction[1]][0] == "Flee") {
				
				if (Gameplay_Module[3] == true) {
				BS_Enter = false;
					
				BS_Animation = true;
				PC_Animation_Type = "Flee";
				}
				
				if (PlayerCount >= 1) {
					FleeStats[0] = BStats[0][15];
				}
				if (PlayerCount >= 2) {
					FleeStats[0] = FleeStats[0] + BStats[1][15];
				}
				if (PlayerCount >= 3) {
					FleeStats[0] = FleeStats[0] + BStats[2][15];
				}
				if (PlayerCount == 4) {
					FleeStats[0] = FleeStats[0] + BStats[3][15];
				}
				
				FleeStats[0] = FleeStats[0] / PlayerCount;
				
				if (EnemyCount >= 1) {
					FleeStats[1] = BStats[4][15];
				}
				if (EnemyCount >= 2) {
					FleeStats[1] = FleeStats[1] + BStats[5][15];
				}
				if (EnemyCount >= 3) {
					FleeStats[1] = FleeStats[1] + BStats[6][15];
				}
				if (EnemyCount == 4) {
					FleeStats[1] = FleeStats[1] + BStats[7][15];
				}
				
				FleeStats[1] = FleeStats[1] / EnemyCount;
				
				D_Stat[0] = Math.random() * (2) + (1);
				D_Stat[0] = D_Stat[0] * 1000;
				I_Stat[0] = (int) D_Stat[0];
							
				D_Stat[1] = Math.random() * (2) + (1);
				D_Stat[1] = D_Stat[1] * 1000;
				I_Stat[1] = (int) D_Stat[1];
				
				HitChance = (FleeStats[0] * I_Stat[0]) -  (FleeStats[1] * I_Stat[1]); 
				
				if (HitChance > 0 && BS_Challenge == false) {
					BS_Flee = true;
				}
				
				if (Gameplay_Module[3] == true) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantPresent[0][0] = false;
				}
				
			}
			
			}
				
				

			Increment = 0;
			
			while (Increment <= 7) {
				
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
				Increment = Increment + 1;
			}
			
			if (PC_Animation_Type == "Attack" || PC_Animation_Type == "Magic" || PC_Animation_Type == "Item" || PC_Animation_Type == "Flee") {
			PCAnimated = CombatantNumber[0][0];
			
			PCTargetAnimated = TargetSelect[CombatantNumber[0][0]][0];
			}
		}
		}

	/**
	 * Inventory is held as parallel arrays of 20 slots. Names keep the item name in column 0 and its
	 * description in column 1. Values keep a slot value in column 0 and up to two stats in columns 1
	 * and 2.
	 */
	//-Inventory Subs
	public class Inventory {
		public void InventoryGeneration(){
			
			Increment = 0;		// < INCREMENT >
			while (Increment <= 19){
				// Consumables
				if (PCInventoryName[Increment][0] == "Health Restore"){
					PCInventoryName[Increment][1] = "Restore's some Health";
					PCInventoryValue[Increment][1] = 100;	// health
				}
				if (PCInventoryName[Increment][0] == "Mana Restore"){
					PCInventoryName[Increment][1] = "Restore's some Mana";
					PCInventoryValue[Increment][1] = 10;	// mana
				}
				if (PCInventoryName[Increment][0] == "Combo Restore"){
					PCInventoryName[Increment][1] = "Restore's some Health & Mana";
					PCInventoryValue[Increment][1] = 100;	// health
					PCInventoryValue[Increment][2] = 10;	// mana
					
				}
				
				// Weapons
				if (PCInventoryName[Increment][0] == "Knife"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 1;		//ad
					PCInventoryValue[Increment][2] = 100;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Dagger"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 2;		//ad
					PCInventoryValue[Increment][2] = 105;	//durability
				}

				if (PCInventoryName[Increment][0] == "Short Sword"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 5;		//ad
					PCInventoryValue[Increment][2] = 120;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Long Sword"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 10;		//ad
					PCInventoryValue[Increment][2] = 150;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Leviathan's Sword"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 0;		//ad
					PCInventoryValue[Increment][2] = 500;	//durability
				}
				
				
				// Armour
				
				if (PCInventoryName[Increment][0] == "Frail Armour"){
					PCInventoryName[Increment][1] = "Equippable Armour";
					PCInventoryValue[Increment][1] = 2;		//armour 
					PCInventoryValue[Increment][2] = 105;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Sturdy Armour"){
					PCInventoryName[Increment][1] = "Equippable Armour";
					PCInventoryValue[Increment][1] = 8;		//armour 
					PCInventoryValue[Increment][2] = 140;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Leviathan's Armour"){
					PCInventoryName[Increment][1] = "Equippable Armour";
					PCInventoryValue[Increment][1] = 0;		//armour 
					PCInventoryValue[Increment][2] = 300;	//durability
				}
				
				
				// Shields
				
				if (PCInventoryName[Increment][0] == "Frail Shield"){
					PCInventoryName[Increment][1] = "Equippable Shield";
					PCInventoryValue[Increment][1] = 1;		//armour 
					PCInventoryValue[Increment][2] = 100;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Sturdy Shield"){
					PCInventoryName[Increment][1] = "Equippable Shield";
					PCInventoryValue[Increment][1] = 5;		//armour 
					PCInventoryValue[Increment][2] = 120;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Leviathan's Shield"){
					PCInventoryName[Increment][1] = "Equippable Shield";
					PCInventoryValue[Increment][1] = 0;		//armour
					PCInventoryValue[Increment][2] = 200;	//durability
				}


				// Error Check (blank name or zero value clears the slot)
				if (PCInventoryName[Increment][0] == ""){
					PCInventoryName[Increment][0] = "";
					PCInventoryName[Increment][1] = "";
					PCInventoryValue[Increment][0] = 0;
					PCInventoryValue[Increment][1] = 0;
					PCInventoryValue[Increment][2] = 0;
					
				}
				else if (PCInventoryValue[Increment][0] == 0){
					PCInventoryName[Increment][0] = "";
					PCInventoryName[Increment][1] = "";
					PCInventoryValue[Increment][0] = 0;
					PCInventoryValue[Increment][1] = 0;
					PCInventoryValue[Increment][2] = 0;
					
					
				}
				Increment++;
				
			}
		}	
	}
}
