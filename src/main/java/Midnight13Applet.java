import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyListener;

public class Midnight13Applet extends Applet implements KeyListener 
{
    /*** Graphics/Sound ***/
    Image Gamemap; Image Battle_Background; AudioClip Music; AudioClip SoundEffect;
    Font FontStatus = new Font("Trebuchet MS",Font.PLAIN,10);
    /**
     * The first dimension, 6, matches the six rows of GameworldGraphicsBoundary and the six
     * GamemapGraphics images.
     */
    int GameworldGraphicsAllocation [][][][] = new int [6][5][40][35];
    int GameworldGraphicsBoundary [][] = new int [6][2]; int GameworldGraphicsSelection [] = new int [2]; 
    /*** Game Engine - Level Management ***/
    int LevelNumber; int LayerNumber;
    Image TitleGraphics; Image GameOverGraphics;
    Image GameworldGraphics [] = new Image [15]; Image GamemapGraphics [] = new Image [6]; 
    Image MenuGUI [] = new Image [6]; Image BattleGUI [] = new Image [6]; 
    Image BattleBackground [] = new Image [2]; Image PCSprite [] = new Image [4];
    /**
     * Sized for one character: 20 walking frames plus 56 battle frames fill all 76 slots that
     * Fenrir_Wolfbane loads.
     */
    Image PCGraphics [][] = new Image [1][76];
    Image NPCGraphics [][] = new Image [1][1];
    AudioClip [] MusicStore = new AudioClip [5]; AudioClip [] SoundEffectStore = new AudioClip [1]; String NPCScript [] =  new String [4]; String NameSpace [] = new String [9]; 
    int [] Clock = new int [4];
    Image [] Player_Graphics = new Image [4]; Image [] Enemy_Graphics = new Image [5];
    int [] BSpriteW = new int [8]; int [] BSpriteH = new int [8];
    int [][] DisplayEffect = new int [3] [8]; boolean [] MissEffect = new boolean [8];
    int [] Exp = new int [5]; int [] ExpBonus = new int [4];
    int Currency; int CurrencyReward; int CurrencyBuffer;
    String [] InventoryReward = new String [4]; String InventoryBuffer;
    boolean [] Gameplay_Module = new boolean [5];
    boolean DirectionNorth; boolean DirectionSouth; boolean DirectionWest; boolean DirectionEast;
    boolean NorthCollision = false; boolean SouthCollision = false; boolean EastCollision = false; boolean WestCollision = false; boolean NPCCollision = false;
    boolean Minimap = false;
    boolean MusicChange = false; boolean MusicToggle = true; boolean MusicTrigger = false; boolean Pause [] = new boolean [2];
    boolean Reanimate = false;
    /*** Game Engine - Controls ***/
    boolean MS_Enter; boolean MS_Cancel; boolean MS_Select_Up; boolean MS_Select_Down; boolean MS_Select_Left;
    boolean MS_Select_Right; boolean MS_Trigger; boolean BS_Enter; boolean BS_Cancel; boolean BS_Select_Up; boolean BS_Select_Down; 
    boolean BS_Select_Left; boolean BS_Select_Right; boolean BS_Enemy_Select; boolean BS_Trigger; boolean BS_Action; 
    boolean BS_Animation; boolean BS_Challenge; boolean BS_Flee; 
    /*** Game Engine - Level Up ***/
    boolean LevelUpCheck = false;
    /*** PC Attributes ***/
    boolean GameEvent [] = new boolean [4];
    int PCAnimation [] = new int [4]; int PCAnimated; int PCTargetAnimated; int PCStoreAnimated;
    boolean PCStatus [] [] = new boolean [4][2]; String Player_Direction; String PC_Animation_Type; String Level;
    /*** Non-Player Character ***/
    int NPC;  int NPCChoice; 
    /*** NPC Mercy - Flee ***/
    int [] FleeStats = new int [2];
    /*** Menu System ***/
    int [] MenuSelect = new int [5]; boolean [] MenuActive = new boolean [4];
    int [] BattleAction = new int[4]; int Trigger; int TriggerValue;
    int [][] CombatantNumber = new int[2][4]; boolean [][] CombatantNul = new boolean [2][4]; int CombatantBuffer;
    int [][] TargetSelect = new int[4][3]; boolean TargetSelectActive; boolean SubMenuActive;
    int [][] ActionSelect = new int[4][3]; int [][][] SubActionSelect = new int[4][3][3]; 
    String [][][] PCActionName = new String[4][5][2]; String [][][][] PCSubActionName = new String[4][3][20][2]; 
    int [][][][] PCSubActionValue = new int[4][3][20][2]; boolean [][][] PCSubActionActive = new boolean[4][3][20];
    /* PC Stats - Inventory */
    String [][] PCInventoryName = new String[20][2]; int [][] PCInventoryValue = new int[20][3]; boolean [] PCInventoryCheck = new boolean[4];
    String PCInventoryBufferName; int PCInventoryBufferValue;
    /* PC Stats - Equipment */
    String [][] PCEquipmentName = new String[4][3]; int [][][] PCEquipmentValue = new int[4][3][2];
    /* Battle System */
    int Battle_Counter; int HitChance; int CriticalChance; int Effect; int PlayerCount; int EnemyCount; int MusicNumber; int LevelUpPC; int Increment;
    Image Message_Window; Image Victory_Board; 
    int [] I_Stat = new int [3]; double [] D_Stat = new double [3];
    int [][] Coordinates = new int [12][2]; // *0(x-axis) *1(y-axis)
    LevelUpClass LevelUpClassInstance = new LevelUpClass();
    Encounter EncounterInstance = new Encounter();
    BattleAction BattleActionInstance = new BattleAction();
    Inventory InventoryInstance = new Inventory();
    /* PC Stats - Status */
    int [][] BStats = new int [9][20]; int [] BStatsBuffer = new int [19]; int [][] BStatsStore = new int [4][2];
    int [][][] PCLevelUp = new int [4][2][12]; int [] ProgressBar = new int [4];
    /* Victory Board */
    boolean VictoryBoard; int [][] VictoryBoardStats = new int [4][6]; int [] VictoryBoardCurrencyStats = new int [2]; String [] VictoryBoardInventoryStats = new String [4];
    /* Double Buffering */
    int BufferWidth; int BufferHeight; Image BufferImage; Graphics BufferGraphics;

    /**
     * Order matters. MusicStore() must fill the store before slot 0 is read, because loop() on an
     * empty slot throws NullPointerException.
     */
    public void init() 
    {
        // Setup
        addKeyListener(this);
        Gameplay_Module [0] = true;
        Fenrir_Wolfbane(); Gameworld(); Gamemap(); NonPlayerCharacter(); Menu_System_Graphics(); Battle_System_Graphics(); Other_Graphics();
        MusicStore(); SoundEffectStore(); 
        // Slot 0 is started looping once here and is not restarted elsewhere in init.
        Music = MusicStore [0]; Music.loop(); Music();
    }

    public void New_Game()
    {
        // PCSprite
        PCSprite [0] = PCGraphics [0] [5];
        // Map values
        Gamemap = GamemapGraphics [0]; Minimap = false; NPCCollision = false; Level = "1-1"; LevelNumber = 0;
        // Coordinates
        Coordinates [0] [0] = -320; Coordinates [0] [1] = -400; Coordinates [1] [0] = -80; Coordinates [1] [1] = -60; Coordinates [4] [0] = 544; Coordinates [4] [1] = 168;
        // Entries 4-7 step by +24 on x and +48 on y. For example, 544,168 is followed by 568,216.
        // Entries 2 and 3 are not set by New_Game.
        Coordinates [5] [0] = 568; Coordinates [5] [1] = 216; Coordinates [6] [0] = 592; Coordinates [6] [1] = 264; Coordinates [7] [0] = 616; Coordinates [7] [1] = 312;
        // Entries 8 and 10 share y 342 and entries 9 and 11 share y 246, with x offset by 100
        // within each pair.
        Coordinates [8] [0] = 200; Coordinates [8] [1] = 342; Coordinates [9] [0] = 220; Coordinates [9] [1] = 246; Coordinates [10] [0] = 100; Coordinates [10] [1] = 342; Coordinates [11] [0] = 120; Coordinates [11] [1] = 246;
        // Party Name
        NameSpace [0] = "Fenrir Wolfbane"; NameSpace [1] = "Player 2"; NameSpace [2] = "Player 3"; NameSpace [3] = "Player 4";
        // Directional Values
        DirectionNorth = false; DirectionSouth = false; DirectionWest = false; DirectionEast = false;
        // Currency
        Currency = 0;
        // Game Event Boolean
        for (Increment = 0; Increment <= 3; Increment++) {GameEvent [Increment] = false;}
        // Party Stats
        for (Increment = 0; Increment <= 3; Increment++)
        {
            // Only rows 0-3 of BStats are set here. Rows 4-8 keep whatever they held before.
            BStats [Increment] [0] = 0; BStats [Increment] [1] = 0; BStats [Increment] [2] = 0; BStats [Increment] [3] = 9;
            BStats [Increment] [4] = 9; BStats [Increment] [5] = 3; BStats [Increment] [6] = 3; BStats [Increment] [7] = 3;
            BStats [Increment] [8] = 0; BStats [Increment] [9] = 3; BStats [Increment] [10] = 0; BStats [Increment] [11] = 3;
            BStats [Increment] [12] = 1; BStats [Increment] [13] = 3; BStats [Increment] [14] = 1; BStats [Increment] [15] = 1;
            BStats [Increment] [16] = 1; BStats [Increment] [17] = 0; BStats [Increment] [18] = 0; BStats [Increment] [19] = 0;
            // This copies stats 7 and 8 (3 and 0), so it must stay after those two are assigned.
            BStatsStore [Increment] [0] = BStats [Increment] [7]; BStatsStore [Increment] [1] = BStats [Increment] [8];
            // Level Up table
            PCLevelUp [Increment] [0] [0] = 84; PCLevelUp [Increment] [0] [1] = 141; PCLevelUp [Increment] [0] [2] = 225; PCLevelUp [Increment] [0] [3] = 139;
            PCLevelUp [Increment] [0] [4] = 264; PCLevelUp [Increment] [0] [5] = 195; PCLevelUp [Increment] [0] [6] = 232; PCLevelUp [Increment] [0] [7] = 218;
            PCLevelUp [Increment] [0] [8] = 239; PCLevelUp [Increment] [0] [9] = 127; PCLevelUp [Increment] [0] [10] = 173; PCLevelUp [Increment] [0] [11] = 96;
            PCLevelUp [Increment] [1] [0] = 84; PCLevelUp [Increment] [1] [1] = 141; PCLevelUp [Increment] [1] [2] = 225; PCLevelUp [Increment] [1] [3] = 139;
            PCLevelUp [Increment] [1] [4] = 264; PCLevelUp [Increment] [1] [5] = 195; PCLevelUp [Increment] [1] [6] = 232; PCLevelUp [Increment] [1] [7] = 218;
            PCLevelUp [Increment] [1] [8] = 239; PCLevelUp [Increment] [1] [9] = 127; PCLevelUp [Increment] [1] [10] = 173; PCLevelUp [Increment] [1] [11] = 96;
            // Actions
            PCActionName [Increment] [0] [0] = "Attack"; PCActionName [Increment] [1] [0] = "Magic"; PCActionName [Increment] [2] [0] = "Skill";
            PCActionName [Increment] [3] [0] = "Item"; PCActionName [Increment] [4] [0] = "Flee";
            PCActionName [Increment] [0] [1] = "Deal damage"; PCActionName [Increment] [1] [1] = "Cast a spell"; PCActionName [Increment] [2] [1] = "Utilize a skill";
            PCActionName [Increment] [3] [1] = "Utilize a item"; PCActionName [Increment] [4] [1] = "Run from battle";
            // Sub-Actions
            PCSubActionName [Increment] [0] [0] [0] = "Destruction"; PCSubActionName [Increment] [0] [0] [1] = "Deal damage";
            PCSubActionActive [Increment] [0] [0] = true; PCSubActionValue [Increment] [0] [0] [0] = 1;
            PCSubActionName [Increment] [0] [1] [0] = "Restoration"; PCSubActionName [Increment] [0] [1] [1] = "Restore health";
            PCSubActionActive [Increment] [0] [1] = true; PCSubActionValue [Increment] [0] [1] [0] = 1;
            // Donation is marked active but gets no PCSubActionValue here, unlike the two entries
            // above.
            PCSubActionName [Increment] [1] [0] [0] = "Donation"; PCSubActionName [Increment] [1] [0] [1] = "Release the wrath of generosity";
            PCSubActionActive [Increment] [1] [0] = true;
            // Equipment
            PCEquipmentName [Increment] [0] = ""; PCEquipmentValue [Increment] [0] [0] = 0; PCEquipmentValue [Increment] [0] [1] = 0;
            PCEquipmentName [Increment] [1] = ""; PCEquipmentValue [Increment] [1] [0] = 0; PCEquipmentValue [Increment] [1] [1] = 0;
            PCEquipmentName [Increment] [2] = ""; PCEquipmentValue [Increment] [2] [0] = 0; PCEquipmentValue [Increment] [2] [1] = 0;
            PCStatus [Increment] [0] = false; PCStatus [Increment] [1] = false;
            // The offset keeps the loop from erasing the four party names set above. It clears
            // NameSpace 4-7 only, and slot 8 is left as it was.
            NPCScript [Increment] = ""; NameSpace [Increment + 4] = "";
        }
        // Inventory
        for (Increment = 0; Increment <= 19; Increment++)
        {
            PCInventoryName [Increment] [0] = ""; PCInventoryName [Increment] [1] = "";
            PCInventoryValue [Increment] [0] = 0; PCInventoryValue [Increment] [1] = 0; PCInventoryValue [Increment] [2] = 0;
        }
        // These two lines run only after every party stat and level table above is set.
        LevelUpCheck = true;
        LevelUp();
        // Four party members are initialized above, but the count starts at one.
        PlayerCount = 1;
    }

    public void Load_Game() {}

    /**
     * Fills PCGraphics[0] in fixed bands. N1-N5 go to slots 0-4, S1-S5 to 5-9, W1-W5 to 10-14 and
     * E1-E5 to 15-19. Walking file numbers start at 1, while battle file numbers start at 0.
     */
    public void Fenrir_Wolfbane()
    {
        // Walking sprites: North, South, West, East
        for (Increment = 0; Increment <= 4; Increment++)
        {
            // getImage returns at once. A missing file is not reported here and only shows up when
            // the image is drawn.
            PCGraphics [0] [Increment] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/N" + (Increment + 1) + ".png");
            PCGraphics [0] [Increment + 5] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/S" + (Increment + 1) + ".png");
            PCGraphics [0] [Increment + 10] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/W" + (Increment + 1) + ".png");
            PCGraphics [0] [Increment + 15] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/E" + (Increment + 1) + ".png");
        }
        // Battle sprites
        for (Increment = 0; Increment <= 55; Increment++)
        {
            // BS0 lands in slot 20 and BS55 in slot 75, the last index of the 76-slot row. A
            // higher loop limit would throw ArrayIndexOutOfBoundsException.
            PCGraphics [0] [Increment + 20] = getImage(getDocumentBase(), "Midnight_13/Fenrir_Wolfbane/BS" + Increment + ".png");
        }
    }

    public void Gameworld()
    {
        // Each row gives a pair of values for one of the six maps. The largest, 40 and 35, equal
        // the last two dimensions of GameworldGraphicsAllocation and must not exceed them.
        GameworldGraphicsBoundary [0] [0] = 40; GameworldGraphicsBoundary [0] [1] = 30;
        GameworldGraphicsBoundary [1] [0] = 2; GameworldGraphicsBoundary [1] [1] = 35;
        GameworldGraphicsBoundary [2] [0] = 22; GameworldGraphicsBoundary [2] [1] = 17;
        GameworldGraphicsBoundary [3] [0] = 7; GameworldGraphicsBoundary [3] [1] = 7;
        GameworldGraphicsBoundary [4] [0] = 7; GameworldGraphicsBoundary [4] [1] = 7;
        GameworldGraphicsBoundary [5] [0] = 9; GameworldGraphicsBoundary [5] [1] = 4;
        GameworldGraphicsAllocation [0] [1] [0] [0] = 1; GameworldGraphicsAllocation [1] [1] [0] [0] = 2; GameworldGraphicsAllocation [2] [1] [0] [0] = 3;
        GameworldGraphicsAllocation [3] [1] [0] [0] = 4; GameworldGraphicsAllocation [4] [1] [0] [0] = 5; GameworldGraphicsAllocation [5] [1] [0] [0] = 6;
        GameworldGraphicsAllocation [3] [2] [3] [3] = 12; GameworldGraphicsAllocation [4] [2] [0] [3] = 13;
        GameworldGraphicsAllocation [1] [3] [0] [29] = 9; GameworldGraphicsAllocation [2] [3] [10] [11] = 9;
        GameworldGraphicsAllocation [3] [3] [1] [2] = 10; GameworldGraphicsAllocation [4] [3] [5] [2] = 11;
        // This loads 0.png through 14.png, exactly filling the 15 GameworldGraphics slots.
        for (Increment = 0; Increment <= 14; Increment++)
        {
            GameworldGraphics [Increment] = getImage(getDocumentBase(), "Midnight_13/Levels/" + Increment + ".png");
        }
    }

    public void Gamemap()
    {
        for (Increment = 0; Increment <= 5; Increment++)
        {
            // Slot 0 gets "1 - 1.png", which lines up with Level "1-1" and LevelNumber 0 in
            // New_Game.
            GamemapGraphics [Increment] = getImage(getDocumentBase(), "Midnight_13/Maps/1 - " + (Increment + 1) + ".png");
        }
    }

    public void NonPlayerCharacter()
    {
        Message_Window = getImage(getDocumentBase(), "Midnight_13/NPC - Message Window.png");
        Victory_Board = getImage(getDocumentBase(), "Midnight_13/Victory Board.png");
        NPCGraphics [0] [0] = getImage(getDocumentBase(), "Midnight_13/NPC/Leviathan.png");
    }

    public void Menu_System_Graphics()
    {
        MenuGUI [0] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Main.png");
        MenuGUI [1] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Status.png");
        MenuGUI [2] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Abilities.png");
        MenuGUI [3] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Equipment.png");
        MenuGUI [4] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Inventory.png");
        MenuGUI [5] = getImage(getDocumentBase(), "Midnight_13/Menu_System_GUI/Menu GUI - Target Selection.png");
    }

    public void Battle_System_Graphics()
    {
        BattleGUI [0] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Action Window.png");
        BattleGUI [1] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Sub-Action Window.png");
        BattleGUI [2] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Stats Window.png");
        BattleGUI [3] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Message Window.png");
        BattleGUI [4] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Cursor.png");
        BattleGUI [5] = getImage(getDocumentBase(), "Midnight_13/Battle_System_GUI/Battle GUI - Cursor Reverse.png");
        for (Increment = 0; Increment <= 1; Increment++)
        {
            // The backgrounds are loaded from files 0.png and 1.png, the only two slots in
            // BattleBackground.
            BattleBackground [Increment] = getImage(getDocumentBase(), "Midnight_13/Battle_Backgrounds/" + Increment + ".png");
        }
    }

    public void Other_Graphics()
    {
        TitleGraphics = getImage(getDocumentBase(), "Midnight_13/Title.png");
        GameOverGraphics = getImage(getDocumentBase(), "Midnight_13/GameOver.png");
    }
}
