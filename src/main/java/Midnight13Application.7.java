import Power.Power_2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

/**
 * Game window. paintBuffer draws one frame into a 640x480 area and calls repaint at the end, so
 * frames run back to back.
 */
public class Midnight13Application extends Frame implements KeyListener, WindowListener
{
	// Declares class variables
    Power_2 Power1;
    Image Gamemap;
    Image Battle_Background;
    Font FontStatus = new Font( "Trebuchet MS", Font.PLAIN, 10 );
    /**
     * A value of 0 marks an empty cell.
     */
    int [][][][] GameworldGraphicsAllocation = new int[6][5][40][35]; //[Level Number][Level Layer][Tile Number Horisontally][Tile Number Vertically]
    /**
     * For each level, the number of tile columns [0] and rows [1] in use, at most 40 and 35.
     */
    int [][] GameworldGraphicsBoundary = new int[6][2];
    int [] GameworldGraphicsSelection = new int[2];
    int LevelNumber;
    int LayerNumber;
    Image TitleGraphics;
    Image GameOverGraphics;
    Image [] GameworldGraphics = new Image[15];
    Image [] MenuGUI = new Image[6];
    Image [] BattleGUI = new Image[6];
    Image [] PCSprite = new Image[4];
    Image [][] PCGraphics = new Image[1][76]; //[Player Character Number][Animation Values]
    Image [][] NPCGraphics = new Image[1][1];
    String [] NPCScript = new String[4]; // [Message Row]
    String [] NameSpace = new String[9]; //9 character name variables [PC1,PC2,PC3,PC4,Enemy1,Enemy2,Enemy3,Enemy4,Levelup]
    int [] Clock = new int[4]; // [hrs],[min],[sec],[frames]
    Image [] Enemy_Graphics = new Image[5];
    /**
     * Sprite sizes per combatant, 0 to 3 for PCs and 4 to 7 for enemies. They are refreshed while
     * drawing the battle and read by the popups and the target cursor.
     */
    int [] BSpriteW = new int[8];
    int [] BSpriteH = new int[8];
    /**
     * Row 1 is a per-popup frame offset: 0 means hidden and 1 to 49 means showing.
     */
    int [][] DisplayEffect = new int[3][8]; // [Dialogue Effect],[Dialogue Alpha Alternate to scroll upwards],[Dialogue Target Display Effect]
    boolean [] MissEffect = new boolean[8];
    int Currency; //Value of currency
    boolean [] Gameplay_Module = new boolean[5]; // [Title Screen],[World Module],[Menu Module],[Battle Module],[Game Over]
    boolean DirectionNorth;
    boolean DirectionSouth;
    boolean DirectionWest;
    boolean DirectionEast;
    boolean NorthCollision = false;
    boolean SouthCollision = false;
    boolean EastCollision = false;
    boolean WestCollision = false;
    boolean NPCCollision = false;
    boolean Minimap = false;
    boolean [] Pause = new boolean[2]; // [Pause Module],[Animation Stemmer]
    boolean Reanimate = false;
    boolean BS_Action;
    boolean BS_Animation;
    boolean [] GameEvent = new boolean[4]; //[Skip In]
    int [] PCAnimation = new int[4]; // [Walk Animation],[Animation],[Target Animation],[Full Screen]
    int PCAnimated;
    int PCTargetAnimated;
    int PCStoreAnimated;
    boolean[][] PCStatus = new boolean[4][2]; // [PC Number][Pre Death],[Post Death]
    String Player_Direction;
    String PC_Animation_Type;
    String Level;
    int NPC;
    int NPCChoice;
    int [] MenuSelect = new int[5]; //5 menu selection variables [MENUS INDEX,PC STATUS INDEX,MAIN MENU WINDOW FUNCTION INDEX,MENU INVENTORY 1 INDEX,MENU ACTION INDEX]
    boolean[] MenuActive = new boolean[4];
	
	//Battle Function Variables
	int [][] CombatantNumber = new int[2][4]; // [ALLY (0)||ENEMY (1)][COMBATANT NUMBER 1-4]
	/**
	 * True when the matching CombatantNumber slot holds a combatant, kept in step with the value
	 * 4.
	 */
	boolean [][] CombatantNul = new boolean[2][4]; // [ALLY (0)||ENEMY (1)][COMBATANT NUMBER NULL CHECK 1-4]
	int[][] TargetSelect = new int[4][3]; // [COMBATANT NUMBER][ALLY/ENEMY]
	boolean TargetSelectActive;
	boolean SubMenuActive;
	int[][] ActionSelect = new int[4][3]; // [COMBATANT NUMBER][ACTION MENU CATAGORY],[ACTION SELECTION INC 1],[ACTION SELECTION INC 2]
	int [][][] SubActionSelect = new int[4][3][3]; // [COMBATANT NUMBER][ACTION TYPE][SUB ACTION SELECTION INC 1],[SUB ACTION SELECTION INC 2],[INC 2 SCROLL]
	String PCActionName[][][] = new String[4][5][2]; //[COMBATANT NUMBER][Action Menu Block][Action Name|Description]
	String PCSubActionName[][][][] = new String[4][3][20][2]; //[COMBATANT NUMBER][MAGIC|SKILL|ITEM][SUBACTION][Action Name|Description]
	int PCSubActionValue[][][][] = new int[4][3][20][2]; //[COMBATANT NUMBER][MAGIC|SKILL|ITEM][[SUBACTION][MACRO]
	boolean PCSubActionActive[][][] = new boolean[4][3][20]; //[COMBATANT NUMBER][MAGIC|SKILL|ITEM][[SUBACTION]
	String PCInventoryName[][] = new String[20][2]; //[Inventory Slot][Item Name|Description]
	int PCInventoryValue[][] = new int[20][3]; //[Inventory Slot][Quantity,...]
	String PCEquipmentName[][] = new String[4][3]; // [Weapon|Armour|Shield]
	int PCEquipmentValue[][][] = new int[4][3][2]; // [Weapon|Armour|Shield][Bonus Equipment Stat][Equipment Element]
	int HitChance;
	int Effect;
	int PlayerCount;
	int EnemyCount;
	int Increment;
    //Function Variables
    Image Message_Window;
    Image Victory_Board;
    int [][] Coordinates = new int [12][2]; //[0] world offset, [1] minimap offset, [2] NPC, [4-7] battle PCs, [8-11] battle enemies; [X,Y]
    /**
     * Rows 0 to 3 are PCs and rows 4 to 7 are enemies. The turn gauge in column 18 fills to 50000.
     */
    int [][] BStats = new int [9][20]; //[Combatant][0 Level,1 Total XP,2 XP To Level,3-4 Health,5-6 Mana,7-16 Battle Stats,18 Turn Gauge,19 Turn Speed]
    int [] ProgressBar = new int [4]; // [PC Number]
    boolean VictoryBoard;
    int [][] VictoryBoardStats = new int [4][6]; // [PC Number][ LEVEL | CURRENT XP | XP | XP REQUIRED | REWARD XP | PB ],
	int [] VictoryBoardCurrencyStats = new int[2]; // [TOTAL],[REWARD]
	String [] VictoryBoardInventoryStats = new String[4]; // [Inventory Name]
	
  public void paintBuffer( Graphics g )
  {
    // Power1.Act runs once per frame, before anything is drawn.
    Power1.Act();
    g.setFont( FontStatus );
    // Frame clock: one tick per paint, rolling into seconds every 50 ticks, so the shown time
    // matches wall time only at 50 paints per second. Hours never wrap.
    Clock[3]++;
    if( Clock[3] == 50 ){Clock[3] = 0; Clock[2]++;}
    if( Clock[2] == 60 ){Clock[2] = 0; Clock[1]++;}
    if( Clock[1] == 60 ){Clock[1] = 0; Clock[0]++;}
    // Each module is a separate flag and is drawn if set. The order of these blocks decides what
    // is drawn over what.
    if( Gameplay_Module[0] == true ){g.drawImage( TitleGraphics, 0, 0, 640, 480, this );}
    if( Gameplay_Module[1] == true )
    {
      if( VictoryBoard == false )
      {
      // Collision and warp checks run before the move, so a blocked direction is known in this
      // frame.
      if( DirectionNorth == true || DirectionSouth == true || DirectionWest == true || DirectionEast == true )
      {
		Collision( );
		Warptile( );
	  }
	  // Held directions move the world, not the player. North adds 4 to the world y offset and to
	  // the NPC position, and 1 to the minimap offset, so the minimap scrolls at a quarter of the
	  // world speed.
	  if( DirectionNorth == true )
	  {
	    // A collision clears the direction flag, so movement that way stops until the flag is set
	    // again.
	    if( NorthCollision == true )
	    {DirectionNorth = false;}
	    if( NorthCollision == false )
	    {
        // Walk cycle over counter values 1 to 8, using four frames per direction. Any other value
        // hits default, which sets 1, and the increment below turns that into 2. On that frame the
        // sprite does not change, and later cycles run 2 through 8 before wrapping again.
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
        // Sideways moves animate only when no vertical direction is held. Diagonal walking uses
        // the north or south frames while still moving sideways.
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
    // Battle_System runs after the move, and only on frames with a direction held.
    if( DirectionNorth == true || DirectionSouth == true || DirectionWest == true || DirectionEast == true )
    {Battle_System( );}
    g.setColor( Color.black );
    g.fillRect( 0, 0, 640, 480 );
    g.setColor( Color.white );
    LayerNumber = 0;
    // Five tile layers are drawn back to front. The player and the NPC are drawn during layer 1,
    // so layers 2 to 4 cover them.
    while( LayerNumber <= 4 )
    {
      if( LayerNumber == 0 )
      {
        // Backdrop for these levels, scrolled with the world y offset and shifted up by 256 or 352
        // pixels.
        if( Level == "1-4" || Level == "1-5" )
        {g.drawImage( GameworldGraphics[14], 0, Coordinates[0][1]-256, 640, 480, this );}
        if( Level == "1-6" )
        {g.drawImage( GameworldGraphics[14], 0, Coordinates[0][1]-352, 640, 480, this );}
      }
      GameworldGraphicsSelection[0] = 0;
      // The tile grid bounds for each level come from GameworldGraphicsBoundary and must not
      // exceed the 40 by 35 allocation.
      while( GameworldGraphicsSelection[0] < GameworldGraphicsBoundary[LevelNumber][0] )
      {
        GameworldGraphicsSelection[1] = 0;
        while( GameworldGraphicsSelection[1] < GameworldGraphicsBoundary[LevelNumber][1] )
        {
          // A value of 0 marks an empty cell; any other value indexes GameworldGraphics, so at
          // most 14.
          if( GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]] != 0 )
          {
            int TileW = GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]].getWidth(this);
            int TileH = GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]].getHeight(this);
            // Cells sit 32 pixels apart from the world offset, and each image is drawn at twice
            // its own size.
            g.drawImage( GameworldGraphics[GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]], Coordinates[0][0] + (GameworldGraphicsSelection[0]*32), Coordinates[0][1] + (GameworldGraphicsSelection[1]*32), (TileW*2), (TileH*2), this );
          }
          GameworldGraphicsSelection[1]++;
        }
        GameworldGraphicsSelection[0]++;
      }
      if( LayerNumber == 1 )
      {
        int PCSpriteW = PCSprite[0].getWidth(this);
        int PCSpriteH = PCSprite[0].getHeight(this);
        // While GameEvent[0] is false, the NPC is drawn before the player when its y is at most
        // 152 plus the sprite height. It is drawn after the player when its y is above 152 minus
        // that height.
        if( Level == "1-3" && Coordinates[2][1] <= 152 + PCSpriteH && GameEvent[0] == false )
        {
          int NPC_W = NPCGraphics[0][0].getWidth(this);
          int NPC_H = NPCGraphics[0][0].getHeight(this);
          g.drawImage( NPCGraphics[0][0], Coordinates[2][0], Coordinates[2][1], NPC_W, NPC_H, this );
        }
        // The player is centred on the 640x480 screen by subtracting half the doubled size from
        // 320 and 240.
        g.drawImage( PCSprite[0], 320-PCSpriteW, 240-PCSpriteH, PCSpriteW*2, PCSpriteH*2, this );
        if( Level == "1-3" && Coordinates[2][1] > 152 - PCSpriteH && GameEvent[0] == false )
        {
          int NPC_W = NPCGraphics[0][0].getWidth(this);
          int NPC_H = NPCGraphics[0][0].getHeight(this);
          g.drawImage( NPCGraphics[0][0], Coordinates[2][0], Coordinates[2][1], NPC_W, NPC_H, this );
        }
      }
      LayerNumber++;
    }
    // GameworldGraphics[0] is drawn once over everything, at twice its size, after all layers.
    int ViewDistance_W = GameworldGraphics[0].getWidth( this );
    int ViewDistance_H = GameworldGraphics[0].getHeight( this ); 
    g.drawImage( GameworldGraphics[0], 0, 0, ViewDistance_W*2, ViewDistance_H*2, this );
    NPC_Interaction( );
    if( NPCCollision == true && NPC >= 1 )
    {
      g.drawImage( Message_Window, 105, 406, 429, 74, this );
      g.drawString("" + NPCScript[0], 114, 425 );
      g.drawString("" + NPCScript[1], 114, 440 );
      g.drawString("" + NPCScript[2], 114, 455 );
      g.drawString("" + NPCScript[3], 114, 470 );
      if( Level == "1-4" && GameEvent[1] == true && NPC == 3 )
      {
        // The choice is clamped to 0 to 1 and moves once per frame while a direction is held. The
        // box at 444 + 17*choice frames the third script line (y 455) for 0 and the fourth (y 470)
        // for 1.
        if( DirectionNorth == true ){if( NPCChoice > 0 ){NPCChoice--;}}
        if( DirectionSouth == true ){if( NPCChoice < 1 ){NPCChoice++;}}
        g.drawRect( 108, 444 + NPCChoice*17, 422, 15 );
      }
    }
    if( Minimap == true )
    {
      int GamemapW = Gamemap.getWidth( this );
      int GamemapH = Gamemap.getHeight( this );
      // The map image shifts by the minimap offset while the red player marker stays fixed at
      // 556,54.
      g.drawImage( Gamemap, 480+Coordinates[1][0], 0+Coordinates[1][1], GamemapW, GamemapH, this );
      g.setColor( Color.red );
      g.fillRect( 556, 54, 8, 12 );
    }
    }//End of World function
    if( VictoryBoard == true )
    {
      g.drawImage( Victory_Board, 0, 0, 640, 480, this );
      if( (PlayerCount == 1 && VictoryBoardStats[0][4] != 0) || (PlayerCount == 2 && VictoryBoardStats[0][4] != 0) || VictoryBoardStats[1][4] != 0 || (PlayerCount == 3 && VictoryBoardStats[0][4] != 0) || VictoryBoardStats[1][4] != 0 || VictoryBoardStats[2][4] != 0 || (PlayerCount == 4 && VictoryBoardStats[0][4] != 0) || VictoryBoardStats[1][4] != 0 || VictoryBoardStats[2][4] != 0 || VictoryBoardStats[3][4] != 0 || VictoryBoardCurrencyStats[1] != 0 ){g.drawString("Press Enter to skip", 260, 470 );}
      // "Continue" shows once every listed PC has no reward XP left and the currency reward is
      // zero.
      if( ((PlayerCount == 1 && VictoryBoardStats[0][4] == 0) || (PlayerCount == 2 && (VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0)) || (PlayerCount == 3 && (VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0)) || (PlayerCount == 4 && (VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0 && VictoryBoardStats[3][4] == 0))) && VictoryBoardCurrencyStats[1] == 0 ){g.drawString("Press Enter to continue", 250, 470 );}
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
        // Hands out reward XP one point per frame per row, for all four rows whatever PlayerCount
        // is. It stops at level 99, leaving any remaining reward unspent.
        if( VictoryBoardStats[Increment][0] < 99 && VictoryBoardStats[Increment][4] > 0 )
        {
          VictoryBoardStats[Increment][1]++; //Increases the total XP
          VictoryBoardStats[Increment][2]--; //Decreases the required XP
          VictoryBoardStats[Increment][4]--; //Decreases the remainder XP to be distributed
          // When the remaining XP reaches zero, the level rises and the next requirement becomes
          // 101 times the new level: reaching level 5 sets 505.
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
          // Percentage of the current level completed, multiplied by 100 before dividing so the
          // integer result keeps precision. A requirement of 505 with 101 left gives
          // (50500-10100)/505 = 80, a bar of 80*107/100 = 85 pixels. Column 3 is the divisor and
          // must be nonzero for every shown PC.
          VictoryBoardStats[Increment][5] = ((VictoryBoardStats[Increment][3]*100)-(VictoryBoardStats[Increment][2]*100))/VictoryBoardStats[Increment][3];
          g.fillRect( 322, 4 + (Increment*108), 6, (1*((VictoryBoardStats[Increment][5]*107)/100)) );
        }
        Increment++;
      }
      g.setColor( Color.white );
      // The currency reward moves into the total one unit per frame.
      if( VictoryBoardCurrencyStats[1] != 0 ){VictoryBoardCurrencyStats[0]++;VictoryBoardCurrencyStats[1]--;}
      g.drawString("Currency - " + VictoryBoardCurrencyStats[0], 340, 20 );
      g.drawString("Currency Reward - " + VictoryBoardCurrencyStats[1], 340, 40 );
      g.drawString("Inventory Reward -", 340, 60 );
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
    // Menu_System runs before drawing, so selection changes show in the same frame.
    if( Gameplay_Module[2] == true )
    {
      Menu_System( );
      // The status list is the base page, drawn only while no sub window is open.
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
      // The highlight steps 20 pixels per entry, matching the labels at y 20 to 100. MenuSelect[0]
      // values 0 to 4 are Status, Abilities, Equipment, Inventory and Exit.
      g.drawRect( 482, 5+(MenuSelect[0]*20), 152, 20 );
      g.setColor( Color.red );
      Increment = 0;
      while( Increment <= 3 )
      {
        if( PlayerCount > Increment )
        {
          // Bar height is ProgressBar*107/100, a percentage of the 107-pixel panel: 50 gives 53
          // pixels.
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
        // MenuSelect[0] chooses the page and MenuSelect[1] the PC shown on it.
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
          // MenuSelect[2] minus one picks Magic, Skill or Item, so it must be 1 or more whenever
          // MenuActive[2] is set on this page.
          if( PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][MenuSelect[3]] ){g.drawString( ""+PCSubActionName[MenuSelect[1]][MenuSelect[2]-1][MenuSelect[3]][1], 380, 179 );}
          if( MenuSelect[2] <= 2 )
          {
          Increment = 0;
          while( Increment <= 4 )
          {
            // Four columns 104 pixels apart, with slot = row*4 + column over 5 rows. Rows are 16
            // pixels apart and shift up 17 pixels per scroll step.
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
          if( MenuSelect[2] == 3 )
          {
          if( PCInventoryValue[MenuSelect[3]][0] > 0 ){g.drawString( ""+PCInventoryName[MenuSelect[3]][1], 380, 179 );}
          Increment = 0; //Shows inventory
          while( Increment <= 4 )
          {
            // Only slots with a quantity above 0 are listed.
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
          // The column is the slot modulo 4, and each column's base is 4 lower, so y works out to
          // 215 + 16*row. Slot 5 gives 211 + 20 = 231, the same row as slot 4 at 215 + 16.
          if( MenuSelect[3]%4 == 1 ){g.drawRect( 326, 211+(MenuSelect[3]*4), 100, 14 );}
          if( MenuSelect[3]%4 == 2 ){g.drawRect( 430, 207+(MenuSelect[3]*4), 100, 14 );}
          if( MenuSelect[3]%4 == 3 ){g.drawRect( 534, 203+(MenuSelect[3]*4), 100, 14 );}
          if( MenuActive[3] == true )
          {
          g.drawImage( MenuGUI[5], 203, 150, 234, 181, this );
          // Party picker rows are 44 pixels apart; MenuSelect[4] picks the PC.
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
        if( MenuSelect[0] == 2 )
        {
        g.drawImage( MenuGUI[3], 0, 0, 640, 480, this );
        g.drawString( "Weapon - "+PCEquipmentName[MenuSelect[1]][0]   , 8, 20 );
        g.drawString( "Armour - "+PCEquipmentName[MenuSelect[1]][1]   , 8, 40 );
        g.drawString( "Shield - "+PCEquipmentName[MenuSelect[1]][2]   , 8, 60 );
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
        Increment = 0; //Displays Inventory beside the screen
        while( Increment <= 6 )
        {
          // Three columns, with slot = row*3 + column and rows 15 pixels apart. Seven rows cover
          // slots 0 to 19, and the <20 tests stop the last row at slot 19. This list also shows
          // slots with a quantity of 0.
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
          // Same row rule with three columns: each base drops by 5, so y = 215 + 15*row. Slot 4
          // gives 210 + 20 = 230.
          if( MenuSelect[3]%3 == 0 ){g.drawRect( 326, 215+(MenuSelect[3]*5), 100, 14 );}
          if( MenuSelect[3]%3 == 1 ){g.drawRect( 430, 210+(MenuSelect[3]*5), 100, 14 );}
          if( MenuSelect[3]%3 == 2 ){g.drawRect( 534, 205+(MenuSelect[3]*5), 100, 14 );}
        }
        }//End of Equipment Menu
        if( MenuSelect[0] == 3 )
        {
        g.drawImage( MenuGUI[4], 0, 0, 640, 480, this );
        g.drawString( "Use"                                                              , 190, 29 );
        g.drawString( "Move"                                                             , 310, 29 );
        g.drawString( "Drop"                                                             , 430, 29 );
        // Use, Move and Drop are 120 pixels apart; MenuSelect[2] values 0 to 2 pick one.
        g.drawRect( 175 + (MenuSelect[2]*120), 18, 50, 14 );
        if( PCInventoryValue[MenuSelect[3]][0] > 0 ){g.drawString( ""+PCInventoryName[MenuSelect[3]][1], 260, 70 );}
        Increment = 0; //Displays inventory
        while( Increment <= 4 )
        {
          // Six columns 104 pixels apart, with slot = row*6 + column and rows 18 pixels apart. The
          // <20 tests stop the last row after slot 19.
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
          // Six columns, each base 3 lower, so y = 107 + 18*row. Slot 7 gives 104 + 21 = 125.
          if( MenuSelect[3]%6 == 0 ){g.drawRect( 9, 107+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 1 ){g.drawRect( 113, 104+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 2 ){g.drawRect( 217, 101+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 3 ){g.drawRect( 321, 98+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 4 ){g.drawRect( 425, 95+(MenuSelect[3]*3), 100, 14 );}
          if( MenuSelect[3]%6 == 5 ){g.drawRect( 529, 92+(MenuSelect[3]*3), 100, 14 );}
        }
        // Use (0) opens the party picker to choose who receives the item.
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
        // Move (1) draws a second cursor for the destination slot from MenuSelect[4], on the same
        // grid.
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
    if( Gameplay_Module[3] == true )
    {
      Battle_System( );
		// Gauges and the turn queue freeze while the game is paused or while an action clip holds
		// Pause[1].
		if( Pause[0] == false && Pause[1] == false )
		{
		//Stores attack effect numbers
		if( BS_Action == true )
		{
		// Pushes the latest hit onto an eight-entry popup history: index 0 is newest and entry 7
		// is dropped. The copy runs from 6 down to 0 so each entry moves before it is overwritten.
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
		// An offset of 1 starts the popup; 0 means hidden.
		DisplayEffect[1][0] = 1;
		if( TargetSelect[0][2] == 0 ){DisplayEffect[2][0] = TargetSelect[CombatantNumber[0][0]][0];}
		if( TargetSelect[0][2] == 1 ){DisplayEffect[2][0] = TargetSelect[CombatantNumber[1][0]][1];}
		// A HitChance of zero or less shows "Miss" instead of the number.
		if( HitChance > 0 ){MissEffect[0] = false;}
		if( HitChance <= 0 ){MissEffect[0] = true;}
		}
		Increment = 0;
		while( Increment < PlayerCount )
		{
			// Gauges only fill for combatants whose column 4 is above zero.
			if( BStats[Increment][18] < 50000 && BStats[Increment][4] > 0 )
			{
				// The gauge grows by the turn speed times 4/PlayerCount in integer division: 1 PC
				// gets x4, 2 PCs get x2, and 3 or 4 PCs get x1. The loop never runs with
				// PlayerCount 0, so the division never sees zero.
				BStats[Increment][18] = BStats[Increment][18] + (BStats[Increment][19]*(4/PlayerCount));
				// Caps the gauge at 50000, the value every full-gauge test compares against with
				// ==. Without the clamp an overshooting gauge would never count as full.
				if( BStats[Increment][18] > 50000 ){BStats[Increment][18] = 50000;}
			}
			// Resets a queue slot to the empty pair (number 4, flag false) in three cases: its PC
			// has no health left, the slot holds 4 with the flag set, or it holds a real number
			// with the flag clear. After this line a slot is empty exactly when it holds 4. Only
			// the first PlayerCount slots are checked here.
			if( ( ( BStats[CombatantNumber[0][Increment]][4] <= 0) && (CombatantNumber[0][Increment] != 4 || CombatantNul[0][Increment] == true) ) || (CombatantNumber[0][Increment] == 4 && CombatantNul[0][Increment] == true) || (CombatantNumber[0][Increment] != 4 && CombatantNul[0][Increment] == false) ){CombatantNumber[0][Increment] = 4;CombatantNul[0][Increment] = false;}
			// Enqueues a PC whose gauge is full and who holds no queue slot yet. The slot tests
			// run from slot 3 down to slot 0 on purpose. Each test needs the earlier slots already
			// filled, so only the first empty slot takes the PC. Testing slot 0 first would fill
			// it and then let the slot 1 test place the same PC a second time.
			if( BStats[Increment][18] == 50000 && BStats[Increment][4] > 0 && (CombatantNumber[0][0] != Increment && CombatantNumber[0][1] != Increment && CombatantNumber[0][2] != Increment && CombatantNumber[0][3] != Increment) )
			{
				if( CombatantNul[0][0] == true && CombatantNul[0][1] == true && CombatantNul[0][2] == true && CombatantNul[0][3] == false ){CombatantNumber[0][3] = Increment;CombatantNul[0][3] = true;}
				if( CombatantNul[0][0] == true && CombatantNul[0][1] == true && CombatantNul[0][2] == false ){CombatantNumber[0][2] = Increment;CombatantNul[0][2] = true;}
				if( CombatantNul[0][0] == true && CombatantNul[0][1] == false ){CombatantNumber[0][1] = Increment;CombatantNul[0][1] = true;}
				if( CombatantNul[0][0] == false ){CombatantNumber[0][0] = Increment;CombatantNul[0][0] = true;}
			}
			Increment++;
		}
		// Compacts the queue so filled slots sit at the front in their original order, and slot 0
		// is the next to act whenever any slot is filled. Each slot takes the nearest filled slot
		// behind it, with at most one move per slot per frame. Example: [empty, A, empty, B]
		// becomes [A, empty, empty, B] here and [A, B, empty, empty] after the slot 1 step.
		if( CombatantNul[0][0] == false )
		{
			// The three tests exclude each other through the states of slots 1 and 2, so at most
			// one move fires and no combatant is copied twice.
			if( CombatantNul[0][1] == false && CombatantNul[0][2] == false && CombatantNul[0][3] == true ){CombatantNumber[0][0] = CombatantNumber[0][3];CombatantNul[0][0] = CombatantNul[0][3];CombatantNumber[0][3] = 4;CombatantNul[0][3] = false;}
			if( CombatantNul[0][1] == false && CombatantNul[0][2] == true ){CombatantNumber[0][0] = CombatantNumber[0][2];CombatantNul[0][0] = CombatantNul[0][2];CombatantNumber[0][2] = 4;CombatantNul[0][2] = false;}
			if( CombatantNul[0][1] == true ){CombatantNumber[0][0] = CombatantNumber[0][1];CombatantNul[0][0] = CombatantNul[0][1];CombatantNumber[0][1] = 4;CombatantNul[0][1] = false;}
		}
		if( CombatantNul[0][1] == false )
		{
			if( CombatantNul[0][2] == false && CombatantNul[0][3] == true ){CombatantNumber[0][1] = CombatantNumber[0][3];CombatantNul[0][1] = CombatantNul[0][3];CombatantNumber[0][3] = 4;CombatantNul[0][3] = false;}
			if( CombatantNul[0][2] == true ){CombatantNumber[0][1] = CombatantNumber[0][2];CombatantNul[0][1] = CombatantNul[0][2];CombatantNumber[0][2] = 4;CombatantNul[0][2] = false;}
		}
		if( CombatantNul[0][2] == false && CombatantNul[0][3] == true ){CombatantNumber[0][2] = CombatantNumber[0][3];CombatantNul[0][2] = CombatantNul[0][3];CombatantNumber[0][3] = 4;CombatantNul[0][3] = false;}
		//Enemy turn gauges
		Increment = 0; //Increments the amount of enemies getting new turns
		// Same gauge and queue rules as the PC pass, using BStats rows 4 to 7. Queue entries hold
		// the enemy index 0 to 3, not the BStats row.
		while( Increment < EnemyCount )
		{
			if( BStats[Increment+4][18] < 50000 && BStats[Increment+4][4] > 0 )
			{
				// Same scaling for enemies: 1 enemy gets x4, 2 get x2, 3 or 4 get x1. The loop
				// bound keeps EnemyCount 0 from reaching the division.
				BStats[Increment+4][18] = BStats[Increment+4][18] + (BStats[Increment+4][19]*(4/EnemyCount));
				if( BStats[Increment+4][18] > 50000 ){BStats[Increment+4][18] = 50000;}
			}
			if( ( ( BStats[CombatantNumber[1][Increment]+4][4] <= 0) && (CombatantNumber[1][Increment] != 4 || CombatantNul[1][Increment] == true) ) || (CombatantNumber[1][Increment] == 4 && CombatantNul[1][Increment] == true) || (CombatantNumber[1][Increment] != 4 && CombatantNul[1][Increment] == false) ){CombatantNumber[1][Increment] = 4;CombatantNul[1][Increment] = false;}
			if( BStats[Increment+4][18] == 50000 && BStats[Increment+4][4] > 0 && (CombatantNumber[1][0] != Increment && CombatantNumber[1][1] != Increment && CombatantNumber[1][2] != Increment && CombatantNumber[1][3] != Increment) ) //Ensures no repeats of eachother
			{
				if( CombatantNul[1][0] == true && CombatantNul[1][1] == true && CombatantNul[1][2] == true && CombatantNul[1][3] == false ){CombatantNumber[1][3] = Increment;CombatantNul[1][3] = true;}
				if( CombatantNul[1][0] == true && CombatantNul[1][1] == true && CombatantNul[1][2] == false ){CombatantNumber[1][2] = Increment;CombatantNul[1][2] = true;}
				if( CombatantNul[1][0] == true && CombatantNul[1][1] == false ){CombatantNumber[1][1] = Increment;CombatantNul[1][1] = true;}
				if( CombatantNul[1][0] == false ){CombatantNumber[1][0] = Increment;CombatantNul[1][0] = true;}
			}
			Increment++;
		}
		//Defrags the Combatant Numbers
		if( CombatantNul[1][0] == false )
		{
			if( CombatantNul[1][1] == false && CombatantNul[1][2] == false && CombatantNul[1][3] == true ){CombatantNumber[1][0] = CombatantNumber[1][3];CombatantNul[1][0] = CombatantNul[1][3];CombatantNumber[1][3] = 4;CombatantNul[1][3] = false;}
			if( CombatantNul[1][1] == false && CombatantNul[1][2] == true ){CombatantNumber[1][0] = CombatantNumber[1][2];CombatantNul[1][0] = CombatantNul[1][2];CombatantNumber[1][2] = 4;CombatantNul[1][2] = false;}
			if( CombatantNul[1][1] == true ){CombatantNumber[1][0] = CombatantNumber[1][1];CombatantNul[1][0] = CombatantNul[1][1];CombatantNumber[1][1] = 4;CombatantNul[1][1] = false;}
		}
		if( CombatantNul[1][1] == false )
		{
			if( CombatantNul[1][2] == false && CombatantNul[1][3] == true ){CombatantNumber[1][1] = CombatantNumber[1][3];CombatantNul[1][1] = CombatantNul[1][3];CombatantNumber[1][3] = 4;CombatantNul[1][3] = false;}
			if( CombatantNul[1][2] == true ){CombatantNumber[1][1] = CombatantNumber[1][2];CombatantNul[1][1] = CombatantNul[1][2];CombatantNumber[1][2] = 4;CombatantNul[1][2] = false;}
		}
		if( CombatantNul[1][2] == false && CombatantNul[1][3] == true ){CombatantNumber[1][2] = CombatantNumber[1][3];CombatantNul[1][2] = CombatantNul[1][3];CombatantNumber[1][3] = 4;CombatantNul[1][3] = false;}
		}
	  g.drawImage( Battle_Background, 0, 0, 640, 480, this );
    //Chooses the enemy drawing procedure
	  if( EnemyCount == 4 && BStats[7][4] > 0 )
    {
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
        // PC battle sprites are also scaled 2x but anchored at their centre, y minus one height.
        BSpriteW[Increment] = PCSprite[Increment].getWidth(this);
        BSpriteH[Increment] = PCSprite[Increment].getHeight(this);
        g.drawImage( PCSprite[Increment], Coordinates[Increment+4][0]-BSpriteW[Increment], Coordinates[Increment+4][1]-BSpriteH[Increment], BSpriteW[Increment]*2, BSpriteH[Increment]*2, this ); //Draws PC sprite
      }
      Increment++;
    }
    g.setColor( Color.red );
	if( Pause[0] == true ){g.drawString( "Paused [][]", 0, 10 );} //Display pause message if the game is paused
	g.drawImage( BattleGUI[2], 320, 353, 320, 126, this );
	Increment = 0;
    while( Increment <= 3 )
    {
		// Gauge bar width is the gauge divided by 515: a full gauge of 50000 gives 97 pixels. All
		// four rows are drawn whatever PlayerCount is.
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
	// The command window shows only while some PC gauge is full and the ally queue head is filled;
	// 4 there means an empty queue. CombatantNumber[0][0] is the PC whose commands are shown.
	if( (BStats[0][18] == 50000 || BStats[1][18] == 50000 || BStats[2][18] == 50000 || BStats[3][18] == 50000) && CombatantNumber[0][0] != 4 )
	{
		g.drawImage( BattleGUI[0], 0, 354, 106, 126, this );
		Increment = 0;
		while( Increment <= 4 )
		{
			// Column 2 of ActionSelect is the scroll offset. Entries above it are skipped, and
			// entry Increment sits at 380 + 30*(Increment - offset).
			if( ActionSelect[CombatantNumber[0][0]][2] <= Increment ){ g.drawString( ""+PCActionName[CombatantNumber[0][0]][Increment][0]     , 8, 380 - ((ActionSelect[CombatantNumber[0][0]][2] * 30) - (Increment*30))       );}
			Increment++;
		}
		if( SubMenuActive == false ){g.drawImage( BattleGUI[3], 106, 0, 428, 37, this ); g.drawString( ""+PCActionName[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0]][1] , 275, 22 );}
		if( SubMenuActive == true )
		{
			g.drawImage( BattleGUI[1], 107, 354, 212, 126, this );
			// Sub-actions sit in two columns, with slot = row*2 + column. SubActionSelect column 0
			// picks the column by parity and column 1 picks the row, 17 pixels apart. Indexing
			// with the category minus one needs the category to be 1 or more while the sub menu is
			// open.
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 0 ){ g.drawRect( 110, 378 + (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] * 17), 100, 14 ); }
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 1 ){ g.drawRect( 214, 378 + (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] * 17), 100, 14 ); }
			// Categories 1 and 2 list the PC's sub-actions; category 3 lists the shared inventory.
			if( ActionSelect[CombatantNumber[0][0]][0] <= 2 )
			{
				Increment = 0; 
				while( Increment <= 9 )
				{
					// Row Increment is drawn at 390 + 17*(Increment - scroll). Only rows at or
					// below the scroll offset, and only active entries, are drawn.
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
		g.drawRect( 323, 368 + (CombatantNumber[0][0]*30), 135, 14 );
		g.drawRect( 5, 368 + (ActionSelect[CombatantNumber[0][0]][1]*30), 95, 14 );
		int CursorW = BattleGUI[4].getWidth(this);
		int CursorH = BattleGUI[4].getHeight(this);
		if( ActionSelect[CombatantNumber[0][0]][2] != 0 )
		{g.drawImage( BattleGUI[5], 44, 363, CursorW, CursorH, this );}
		if( ActionSelect[CombatantNumber[0][0]][2] == 0 )
		{g.drawImage( BattleGUI[4], 44, 468, CursorW, CursorH, this );}
		if( SubMenuActive == true )
		{
			// Scroll arrows: up while scrolled past the top, down while the offset is below 4.
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] > 0 )
			{g.drawImage( BattleGUI[5], 204, 363, CursorW, CursorH, this );}
			if( SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] < 4 )
			{g.drawImage( BattleGUI[4], 204, 468, CursorW, CursorH, this );}
		}
		// Target cursor, drawn 9 pixels above twice the chosen sprite's height and only while that
		// target has health. TargetSelect[..][0] indexes BStats, NameSpace, BSpriteH and
		// Coordinates+4 alike, so it must stay within 0 to 7.
		if( BStats[TargetSelect[CombatantNumber[0][0]][0]][4] > 0 && TargetSelectActive == true ){ g.drawImage( BattleGUI[4], Coordinates[TargetSelect[CombatantNumber[0][0]][0] + 4][0] - CursorW, Coordinates[TargetSelect[CombatantNumber[0][0]][0] + 4][1] - (BSpriteH[TargetSelect[CombatantNumber[0][0]][0]] * 2) - 9, CursorW * 2, CursorH * 2, this ); g.drawImage( BattleGUI[3], 106, 0, 428, 37, this ); g.drawString( "Target " + (TargetSelect[CombatantNumber[0][0]][0] + 1) + " - " + NameSpace[TargetSelect[CombatantNumber[0][0]][0]], 265, 22 ); }
	}
	// Advances the current battle clip by one frame per paint. Pause[1] stays true for the whole
	// clip, which freezes the gauge and queue update above. Each clip's last case clears it, and
	// that triggers the follow-up step at the end of this block.
	if( BS_Animation == true && Pause[0] == false && Gameplay_Module[3] == true )
	{ //Animates the PC doing whatever action
	  if( Pause[1] == false )
	  {
		  // First frame of a clip: the counters restart at 0 and are raised to 1 below, so case 1
		  // is the first frame shown.
		  Pause[1] = true;
		  PCAnimation[1] = 0;
		  PCAnimation[2] = 0;
		  PCAnimation[3] = 0;
		  if( (PC_Animation_Type == "Attack" || PC_Animation_Type == "Magic" || PC_Animation_Type == "Skill" || PC_Animation_Type == "Item" || PC_Animation_Type == "Flee") && (PCAnimated >= 0 && PCAnimated <= 3) )
		  {
			  // Before an actor animates from a standing pose, its low-health or dead offset is
			  // undone and its status flags are cleared. Low health shifts x by -4 in total (two
			  // -2 steps). Death shifts it by a further -32 (-6, -14, -6, -2, -2, -2), hence +4
			  // and +36. The flags are set again at the end of the clip if health still calls for
			  // it.
			  if( PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == false ){Coordinates[PCAnimated + 4][0] += 4;PCStatus[PCAnimated][0] = false;}
			  if( PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == true ){Coordinates[PCAnimated + 4][0] += 36;PCStatus[PCAnimated][0] = false;PCStatus[PCAnimated][1] = false;}
		  }
		  if( (PC_Animation_Type == "Damage") && (PCTargetAnimated >= 0 && PCTargetAnimated <= 3) )
		  {
			  // Same undo for the damaged PC, so the Damage clip starts from the standing
			  // position.
			  if( PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false ){Coordinates[PCTargetAnimated + 4][0] += 4;PCStatus[PCTargetAnimated][0] = false;}
			  if( PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == true ){Coordinates[PCTargetAnimated + 4][0] += 36;PCStatus[PCTargetAnimated][0] = false;PCStatus[PCTargetAnimated][1] = false;}
		  }
	  }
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
		    // Lunge: the sprite moves 4 pixels left for one frame and back on the next.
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
	  if( PC_Animation_Type == "Skill" || PC_Animation_Type == "Item" )
	  {
		  // Targets 0 to 3 are PCs and 4 to 7 are enemies. Both use the same frames 1 to 19, then
		  // different closing frames, giving clips of 28 and 24 frames.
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
	  // Damage plays on the target PC, not on the actor.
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
	  // Low Health, Death and their reverses animate PCStoreAnimated, set in the follow-up step,
	  // because either the actor or the target may be the one affected.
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
		    // These two -2 steps make the -4 offset that the low-health pose keeps, which Low
		    // Health Reverse and the start-of-action step undo.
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
		    // The reverse offsets sum to +32 (2+2+2+6+14+6), undoing Death exactly.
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
	  // The clip has finished. Idle poses are reset from the status flags: frame 10 standing, 68
	  // low health, 75 dead. Then a follow-up clip is chosen. If one is chosen, Reanimate restarts
	  // the counters so it plays from the next frame; otherwise the battle animation ends.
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
		  if( Reanimate ==  true ){Reanimate = false;}
		  if( PCAnimated >= 0 && PCAnimated <= 3 )
		  {
			  // Death needs the low-health flag already set. This test runs before the low-health
			  // test, so a PC dropping straight to zero first plays Low Health. Only on the
			  // following pass, when that clip ends, does it play Death.
			  if( BStats[PCAnimated][4] <= 0 && PCStatus[PCAnimated][0] == true && PCStatus[PCAnimated][1] == false ){PC_Animation_Type = "Death"; PCStatus[PCAnimated][1] = true;Reanimate = true;}
			  // Low Health triggers when column 4 is at or below a quarter of column 3 in integer
			  // division: with 200 in column 3, that is 50 or less.
			  if( BStats[PCAnimated][4] <= (BStats[PCAnimated][3]/4) && PCStatus[PCAnimated][0] == false ){PC_Animation_Type = "Low Health"; PCStatus[PCAnimated][0] = true;Reanimate = true; }
			  if( PC_Animation_Type == "Low Health" || PC_Animation_Type == "Death" ){PCStoreAnimated = PCAnimated;}
		  }
		  if( PCTargetAnimated >= 0 && PCTargetAnimated <= 3 )
		  {
			  if( BStats[PCTargetAnimated][4] <= 0 && PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false ){PC_Animation_Type = "Death"; PCStatus[PCTargetAnimated][1] = true; Reanimate = true;}
			  if( BStats[PCTargetAnimated][4] <= (BStats[PCTargetAnimated][3]/4) && PCStatus[PCTargetAnimated][0] == false && PCStatus[PCTargetAnimated][1] == false ){PC_Animation_Type = "Low Health"; PCStatus[PCTargetAnimated][0] = true;Reanimate = true; }
			  // Recovery clips play only when the target is not the actor, so they follow an
			  // action that healed a different PC.
			  if( BStats[PCTargetAnimated][4] > (BStats[PCTargetAnimated][3]/4) && PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == false && PCAnimated != PCTargetAnimated ){PC_Animation_Type = "Low Health Reverse"; PCStatus[PCTargetAnimated][0] = false; Reanimate = true; } //revive
			  if( BStats[PCTargetAnimated][4] > 0 && PCStatus[PCTargetAnimated][0] == true && PCStatus[PCTargetAnimated][1] == true && PCAnimated != PCTargetAnimated ){PC_Animation_Type = "Death Reverse"; PCStatus[PCTargetAnimated][1] = false; Reanimate = true; }
			  if( PC_Animation_Type == "Low Health" || PC_Animation_Type == "Death" || PC_Animation_Type == "Low Health Reverse" || PC_Animation_Type == "Death Reverse" ){PCStoreAnimated = PCTargetAnimated;}
			  // An attack, or the named magic or skill, on another PC chains a Damage clip on that
			  // target. Damage only reaches PCs 0 to 3, because PCTargetAnimated is range-checked
			  // first.
			  if( (PC_Animation_Type == "Attack" || (PC_Animation_Type == "Magic" && PCSubActionName[PCAnimated][ActionSelect[PCAnimated][0]-1][SubActionSelect[PCAnimated][ActionSelect[PCAnimated][0] - 1][0]][0] ==  "Destruction") || (PC_Animation_Type == "Skill" && PCSubActionName[PCAnimated][ActionSelect[PCAnimated][0]-1][SubActionSelect[PCAnimated][ActionSelect[PCAnimated][0] - 1][0]][0] ==  "Donation")) && PCAnimated != PCTargetAnimated ){PC_Animation_Type = "Damage"; Reanimate = true; }
		  }
		  if( Reanimate == false ){BS_Animation = false;PC_Animation_Type = null;}//Finishes battle turn system
		  if( Reanimate ==  true ){Pause[1] = true;PCAnimation[1] = 0;PCAnimation[2] = 0;PCAnimation[3] = 0;} //Reanimates switch hack
	  }
	} //Ends PC Animation
	// This loop sits outside the pause test, so popups keep moving during a pause.
	Increment = 0;
	while( Increment <= 7 )
	{
		// Popups with an offset of 1 to 49 are drawn. The offset is added to y and grows by one
		// each frame, so the text slides one pixel per frame and disappears when it reaches 50.
		// Targets 0 to 3 are PCs drawn at their sprite centre. Each digit gets a 6-pixel black
		// backing box, up to six digits, so 1234 gets four boxes.
		if( DisplayEffect[1][Increment] >= 1 )
		{
			//Displays aplhanumeric
			if( DisplayEffect[2][Increment] >= 0 && DisplayEffect[2][Increment] <= 3 && MissEffect[Increment] == false ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 5, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 11, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 1000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 17, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 23, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 29, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 6, 9 );}}}}}g.setColor( Color.white );g.drawString( ""+DisplayEffect[0][Increment], Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] );}
			// Enemy version of the number popup, lifted by the BSpriteH recorded while drawing
			// that enemy this frame.
			if( DisplayEffect[2][Increment] >= 4 && DisplayEffect[2][Increment] <= 7 && MissEffect[Increment] == false ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 5, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 11, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 1000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 17, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 10000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 23, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );if( DisplayEffect[0][Increment] >= 100000 ){g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] + 29, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 6, 9 );}}}}}g.setColor( Color.white );g.drawString( ""+DisplayEffect[0][Increment], Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] );}
			// A miss uses one fixed 20-pixel backing box for the word instead of per-digit boxes.
			if( DisplayEffect[2][Increment] >= 0 && DisplayEffect[2][Increment] <= 3 && MissEffect[Increment] == true ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - 8, 20, 9 );g.setColor( Color.white );g.drawString( "Miss", Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment]);}
			if( DisplayEffect[2][Increment] >= 4 && DisplayEffect[2][Increment] <= 7 && MissEffect[Increment] == true ){g.setColor( Color.black );g.fillRect( Coordinates[DisplayEffect[2][Increment] + 4][0] - 1, Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] - 8, 20, 9 );g.setColor( Color.white );g.drawString( "Miss", Coordinates[DisplayEffect[2][Increment] + 4][0], Coordinates[DisplayEffect[2][Increment] + 4][1] + DisplayEffect[1][Increment] - BSpriteH[DisplayEffect[2][Increment]] );}
			DisplayEffect[1][Increment]++;
			if( DisplayEffect[1][Increment] == 50 ) // LENGTH OF TIME TEXT TAKES TO DISAPPEAR
			{DisplayEffect[1][Increment] = 0;}
		}
		Increment++;
	}
  }//End of Battle Module
  if( Gameplay_Module[4] == true )
  { 
    g.drawImage( GameOverGraphics, 0, 0, 640, 480, this );
  }
  // Schedules the next paint, which keeps the frame loop running.
  repaint( );
  }    //End of FrameBuffer
}
