import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyListener;

// This file holds the paint routine of the applet class, which draws each game module in turn
// (title, overworld, menus, battle and game over) and steps the animations.
// Members used here but declared in other sections of the class:
//   public void Collision()
//   public void Warptile()
//   public void NPC_Interaction()
//   public void Menu_System()
//   public void Battle_System()
public class Midnight13Applet extends Applet implements KeyListener {

    //The minimap graphics shown in the overworld.
    Image Gamemap;

    //The in-battle background.
    Image Battle_Background;

    //The font used for all text drawn by this applet.
    Font FontStatus = new Font("Trebuchet MS",Font.PLAIN,10);

    //Tile indices of the game maps by level, layer and x/y tile position.
    int GameworldGraphicsAllocation[][][][]=new int[6][5][40][35];

    //The width and height in tiles of each level's map.
    int GameworldGraphicsBoundary[][]=new int[6][2];

    //An array used to fully isolate a single tile at a given level and layer.
    int GameworldGraphicsSelection[]=new int[2];

    //The current level index.
    int LevelNumber;
    //The map layer currently being drawn.
    int LayerNumber;

    //The background title screen graphics used by default for the title module.
    Image TitleGraphics;

    //The background graphics used in for the Game Over module.
    Image GameOverGraphics;

    //The overworld graphics (view overlay, tiles, backgrounds, etc).
    Image GameworldGraphics[]=new Image[15];

    //An array in which the GUI graphics are defined that the menu system will access.
    Image MenuGUI[]=new Image[6];

    //An array in which the GUI graphics are defined that the battle system will access.
    Image BattleGUI[]=new Image[6];

    //The current sprite of each party member.
    Image PCSprite[]=new Image[4];

    /**
     * Player sprite frames, read only from row 0: 0-19 walking (north, south, west, east, five
     * each), 20-27 attack, 28-58 magic, skill, item and hit frames, 59-68 low health, 69-75 death.
     * Index 10 is also the resting battle sprite.
     */
    Image PCGraphics[][]=new Image[1][76];

    /**
     * Only NPCGraphics[0][0] is drawn here.
     */
    Image NPCGraphics[][]=new Image[1][1];

    /**
     * The four lines shown in the message window.
     */
    String NPCScript[]=new String[4];

    //A name array used to store dynamic Strings for name parsing.
    String NameSpace[]=new String[9];

    //The play time clock. Positions 0, 1, 2, and 3 hold the hours, minutes, seconds, and frame ticks
    //(50 per second), respectively.
    int Clock[]=new int[4];

    //An array in which the enemy sprite graphics are declared, used for mapping the individual enemy graphics
    //to the number of enemies specified in the enemy group definition.
    Image Enemy_Graphics[]=new Image[5];

    //An array in which the width and height values of the PC and enemy graphics are stored,
    //used for accurately fitting the damage/magic effect status on top of the sprites.
    int BSpriteW[]=new int[8];
    /**
     * Indices 0-3 are party members and 4-7 enemies, the same numbering as battle targets. Both
     * arrays are refilled on each battle frame as the sprites are drawn.
     */
    int BSpriteH[]=new int[8];

    //The list of damage/healing numbers shown in battle.
    //Row 0 holds the effect value, row 1 the display counter, row 2 the index of the target.
    //MissEffect marks the entries that missed.
    int DisplayEffect[][]=new int[3][8];
    /**
     * This is shifted along with DisplayEffect so each flag stays with its entry.
     */
    boolean MissEffect[]=new boolean[8];

    //The total currency accumulated by the player.
    int Currency;

    //An array that specifies which gameplay modules are in use. Positions 0 to 4 represent the
    //Title, Overworld, Menu, Battle, and Game Over modules, respectively.
    boolean Gameplay_Module[]=new boolean[5];

    //A Direction Boolean used to determine the player action for player movement direction.
    boolean DirectionNorth;
    boolean DirectionSouth;
    boolean DirectionWest;
    boolean DirectionEast;

    //A Boolean used to determine whether player movement in the Game Overworld should be inhibited
    //by some form of entity.
    boolean NorthCollision=false;
    boolean SouthCollision=false;
    boolean EastCollision=false;
    boolean WestCollision=false;

    //A Boolean used to determine whether the player is in contact with an NPC.
    boolean NPCCollision=false;

    //A switch that allows for Minimap use in the overworld.
    boolean Minimap=false;

    //An array which manages combat in-game; position 0 signifies if the game is paused, with true defined as
    //paused and false defined as unpaused; position 1 signifies if the animation is progressing.
    boolean Pause[]=new boolean[2];

    //A Boolean used to determine whether an animation is re-processed within the animation.
    boolean Reanimate=false;

    //Battle flags: a new action effect is to be displayed, and an action animation is to be played.
    boolean BS_Action;
    /**
     * BS_Action is cleared once its effect is pushed. BS_Animation is cleared when an animation
     * ends with nothing chained after it.
     */
    boolean BS_Animation;

    //Flags for story events on the map.
    boolean GameEvent[]=new boolean[4];

    //Animation frame counters: position 0 for overworld walking, positions 1-3 for battle animations.
    int PCAnimation[]=new int[4];

    //Selects the party member that performs the current battle animation.
    int PCAnimated;
    //Selects the party member that is affected by the PCAnimated animation.
    int PCTargetAnimated;
    //Used for in-battle low health and death animations; selects the party member these apply to.
    int PCStoreAnimated;

    //Used to compute in-battle status animations.
    //PCStatus[0] - Whether the PC sprite animated out of character 1-4 in the party is recorded as on low health.
    //PCStatus[1] - Whether the PC sprite animated out of character 1-4 in the party is recorded as dead.
    boolean PCStatus[][]=new boolean[4][2];

    //The Direction state (cardinal points) of the main character, indicating
    //the direction the player is facing.
    String Player_Direction;
    /**
     * The running battle animation, or null when none is running: Attack, Magic, Skill, Item,
     * Flee, Damage, Low Health, Low Health Reverse, Death or Death Reverse.
     */
    String PC_Animation_Type;

    //The name of the current level.
    String Level;

    //The store variable for main NPC engagement input.
    int NPC;

    //The selected option of a two-choice NPC prompt.
    int NPCChoice;

    //Cursor positions in the overworld menu and its nested selection levels.
    int MenuSelect[]=new int[5];

    //Activation flags for the overworld menu and its nested selection levels.
    boolean MenuActive[]=new boolean[4];

    //The battle turn queue. First index: 0 for the party, 1 for the enemies.
    //Values: 0 - First, 1 - Second, 2 - Third, 3 - Fourth, 4 - None.
    int CombatantNumber[][]=new int[2][4];

    //Whether each slot of the battle turn queue is occupied.
    boolean CombatantNul[][]=new boolean[2][4];

    //Target selection per combatant in battle.
    int TargetSelect[][]=new int[4][3];
    /**
     * While set, the target marker and the target's name are shown.
     */
    boolean TargetSelectActive;

    //Whether the battle sub-menu is open.
    boolean SubMenuActive;

    //Battle action menu selection per party member: selected action, cursor row and scroll offset.
    int ActionSelect[][]=new int[4][3];

    //Battle sub-menu selection per party member and action category: selected entry, cursor row and scroll offset.
    int SubActionSelect[][][]=new int[4][3][3];

    /**
     * Per member and action: [0] name, [1] description. Each member has five actions.
     */
    String PCActionName[][][]=new String[4][5][2];
    /**
     * Per member, category (the action index minus 1) and entry: [0] name, [1] description. Each
     * category holds 20 entries.
     */
    String PCSubActionName[][][][]=new String [4][3][20][2];
    /**
     * [0] is the number shown beside the entry's name.
     */
    int PCSubActionValue[][][][]=new int[4][3][20][2];
    /**
     * An entry is listed only while its flag is set.
     */
    boolean PCSubActionActive[][][]=new boolean[4][3][20];
    /**
     * The party's shared inventory of 20 slots: [0] name, [1] description.
     */
    String PCInventoryName[][]=new String[20][2];
    /**
     * [0] is the count shown beside the name. Most lists skip slots whose count is 0 or less.
     */
    int PCInventoryValue[][]=new int[20][3];
    /**
     * Per member: slot 0 weapon, 1 armour, 2 shield.
     */
    String PCEquipmentName[][]=new String[4][3];
    /**
     * Per member and slot: [0] a bonus shown with a plus sign, [1] a value shown as a percentage.
     */
    int PCEquipmentValue[][][]=new int[4][3][2];

    //The hit chance of the last action; zero or less counts as a miss.
    int HitChance;

    //The effect value of the last action.
    int Effect;

    //The complete counter for the player and enemy groups.
    int PlayerCount;
    /**
     * EnemyCount is 0-4. It sets the range of the enemy loops and which enemy sprites are drawn.
     */
    int EnemyCount;

    //A shared loop counter.
    int Increment;

    //A cleaner representation of the Message Window.
    Image Message_Window;

    //A cleaner respresentation of the Victory screen.
    Image Victory_Board;

    //Screen coordinates. Index 0 is the overworld map offset, 1 the minimap offset, 2 the NPC position,
    //4-7 the party members and 8-11 the enemies in battle. Second index is the x, then y co-ordinate.
    int Coordinates[][]=new int[12][2];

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
    int BStats[][]=new int[9][20];

    //Used to track bar calculations in-menu.
    int ProgressBar[]=new int[4];
    //Used to track in-use Victory Board animations.
    boolean VictoryBoard;

    //Per party member on the Victory Board:
    //0. Current level 1. Total experience 2. Experience to level up
    //3. Experience needed for the current level (101 per level) 4. Experience earned still to be added
    //5. Progress bar percentage.
    int VictoryBoardStats[][]=new int[4][6];

    //0. Current currency 1. Reward currency still to be added.
    int VictoryBoardCurrencyStats[]=new int[2];
    //Names of the rewarded items.
    String VictoryBoardInventoryStats[]=new String[4];

    /**
     * Draws one frame and advances the game by one step. Each Gameplay_Module flag is checked on
     * its own, in order 0-4, so several modules can draw in one frame, each over the one before.
     * The clock, walking, wait clocks, queues, animations and reward transfer all advance once per
     * call, so calling this more often makes the game run faster.
     */
    public void paintBuffer(Graphics g)
    {
        g.setFont(FontStatus);

        // The play clock counts calls, so it keeps running in every module, including the title
        // and game over screens.
        Clock[3]++;

        // The carries run one after another in the same call, so 0:59:59 with 49 ticks becomes
        // 1:0:0 with 0 ticks on the next call. Each check uses == and each step adds 1, so no
        // value goes past its limit. Hours are not wrapped.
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
            // While the victory board is shown, movement, collision, NPC handling and world
            // drawing all stop.
            if(!VictoryBoard)
            {
                // Collision and warp checks run only while a direction is held. They run before
                // the blocks below that read the collision flags.
                if(DirectionNorth||DirectionSouth||DirectionWest||DirectionEast)
                {
                    Collision();
                    Warptile();
                }

                if(DirectionNorth)
                {
                    // A blocked north or south move also drops the held direction. West and east
                    // keep their flags while blocked.
                    if(NorthCollision)
                    {
                        DirectionNorth=false;
                    }
                    if(!NorthCollision)
                    {
                        // The walk cycle shows frames 1,2,1,0,3,4,3,0 of the north set,
                        // PCGraphics[0][0..4]. A counter outside 1-8 (0 at the start, 9 after
                        // frame 8) is reset to 1 and leaves the sprite unchanged for that frame.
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
                            // After frame 8 this leaves 9, which the default branch above resets
                            // on the next frame.
                            PCAnimation[0]+=1;
                            break;
                        }
                        // The map and NPC scroll 4 px per frame and the minimap 1 px, a ratio of 4
                        // to 1. Tiles are 32 px apart, so one tile step takes 8 frames, the same
                        // as one walk cycle. Moving north raises the offsets, so the world slides
                        // down under the player, who stays fixed.
                        Coordinates[0][1]=Coordinates[0][1]+4;
                        Coordinates[1][1]=Coordinates[1][1]+1;
                        Coordinates[2][1]=Coordinates[2][1]+4;
                    }
                    // The facing is set even when the move is blocked. With several keys held, the
                    // later blocks win: East over West over South over North.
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
                        // This is the same cycle on the south set, PCGraphics[0][5..9].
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
                        // Moving south lowers the same offsets by the same amounts.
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
                        // While north or south is also held, the vertical cycle keeps the sprite
                        // and only the position moves diagonally. A blocked north or south key was
                        // cleared above, so the sideways cycle takes over in that case.
                        if(!DirectionNorth&&!DirectionSouth)
                        {
                            // This is the west set, PCGraphics[0][10..14].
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
                        // Moving west raises the x offsets, so the world slides right.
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
                            // This is the east set, PCGraphics[0][15..19]. The Flee animation
                            // reuses these frames.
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

                // Battle_System also runs from the overworld, but only on frames where a direction
                // is still held after the collision checks above.
                if(DirectionNorth||DirectionSouth||DirectionWest||DirectionEast)
                {
                    Battle_System();
                }

                // Clearing to black first leaves gaps between tiles, and the area past the map
                // edges, black.
                g.setColor(Color.black);
                g.fillRect(0,0,640,480);
                g.setColor(Color.white);

                // There are five layers, 0-4, matching the second dimension of
                // GameworldGraphicsAllocation. Later layers cover earlier ones.
                for(LayerNumber=0;LayerNumber<=4;LayerNumber++)
                {
                    //Level backgrounds are drawn below the first layer.
                    if(LayerNumber==0)
                    {
                        // On three levels a full-screen backdrop, scaled to 640x480, sits under
                        // layer 0. It moves with the map vertically but not horizontally. On 1-4
                        // and 1-5 a map y offset of 256 puts its top at y 0; on 1-6 the offset
                        // must be 352.
                        if(Level=="1-4"||Level=="1-5")
                        {
                            g.drawImage(GameworldGraphics[14],0,(Coordinates[0][1]-256),640,480,this);
                        }
                        if(Level=="1-6")
                        {
                            g.drawImage(GameworldGraphics[14],0,(Coordinates[0][1]-352),640,480,this);
                        }
                    }
                    // The level's GameworldGraphicsBoundary must not exceed 40 by 35, the size of
                    // the allocation array. Columns form the outer loop, so a tile that spills
                    // into the next column is covered by that column's tiles.
                    for(GameworldGraphicsSelection[0]=0;GameworldGraphicsSelection[0]<GameworldGraphicsBoundary[LevelNumber][0];GameworldGraphicsSelection[0]++)
                    {
                        for(GameworldGraphicsSelection[1]=0;GameworldGraphicsSelection[1]<GameworldGraphicsBoundary[LevelNumber][1];GameworldGraphicsSelection[1]++)
                        {
                            // Tile index 0 marks an empty cell, so GameworldGraphics[0], the view
                            // overlay, is not drawn as a tile. Other indices must be below 15.
                            if(GameworldGraphicsAllocation[LevelNumber][LayerNumber][GameworldGraphicsSelection[0]][GameworldGraphicsSelection[1]]!=0)
                            {
                                // getWidth and getHeight return -1 while the image size is not yet
                                // known. Cell (3,2) with a map offset of (-100,40) is drawn at
                                // (-4,104). A 16-px tile drawn at double size exactly fills its
                                // 32-px cell.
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
                    // The player and the NPC are drawn right after layer 1's tiles, so layers 2-4
                    // draw over them.
                    if(LayerNumber==1)
                    {
                        //The main character and the NPC are drawn on the first layer, the NPC before or
                        //after the character depending on its position.
                        int PCSpriteW_0=PCSprite[0].getWidth(this);
                        int PCSpriteH_0=PCSprite[0].getHeight(this);

                        // On level 1-3 the NPC is hidden once GameEvent[0] is set. Here it is
                        // drawn under the player when its y is at most 152 plus the player's
                        // sprite height. It is drawn at its own size, not doubled.
                        if(Level=="1-3"&&Coordinates[2][1]<=(152+PCSpriteH_0)&&!GameEvent[0])
                        {
                            int NPC_W=NPCGraphics[0][0].getWidth(this);
                            int NPC_H=NPCGraphics[0][0].getHeight(this);
                            g.drawImage(NPCGraphics[0][0],Coordinates[2][0],Coordinates[2][1],NPC_W,NPC_H,this);
                        }

                        // The player stays at the screen centre. The sprite is doubled and offset
                        // by its own size, so a 16x24 sprite covers x 304-336 and y 216-264.
                        g.drawImage(PCSprite[0],(320-PCSpriteW_0),(240-PCSpriteH_0),(PCSpriteW_0*2),(PCSpriteH_0*2),this);

                        // Here the NPC is drawn over the player when its y is more than 152 minus
                        // the player's sprite height.
                        if(Level=="1-3"&&Coordinates[2][1]>(152-PCSpriteH_0)&&!GameEvent[0])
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
                // The view overlay is drawn last, over all layers, at double size from the top
                // left.
                g.drawImage(GameworldGraphics[0],0,0,(ViewDistance_W*2),(ViewDistance_H*2),this);

                // NPC_Interaction runs after the world is drawn, so the message window below
                // covers the world.
                NPC_Interaction();

                if(NPCCollision&&NPC>=1)
                {
                    g.drawImage(Message_Window,105,406,429,74,this);
                    // Concatenating with "" prints a null script line as the text null. Lines sit
                    // 15 px apart.
                    g.drawString(""+NPCScript[0],114,425);
                    g.drawString(""+NPCScript[1],114,440);
                    g.drawString(""+NPCScript[2],114,455);
                    g.drawString(""+NPCScript[3],114,470);
                    //Two-choice prompt of this NPC.
                    if(Level=="1-4"&&GameEvent[1]&&NPC==3)
                    {
                        // The choice is clamped to 0-1. A held key moves it one step per frame
                        // until it reaches the limit.
                        if(DirectionNorth&&NPCChoice>0)
                        {
                            NPCChoice--;
                        }
                        if(DirectionSouth&&NPCChoice<1)
                        {
                            NPCChoice++;
                        }
                        // The box frames the third or fourth script line. Choice 0 spans y 444-459
                        // around the baseline at 455; choice 1 spans y 461-476 around the baseline
                        // at 470.
                        g.drawRect(108,(444+NPCChoice*17),422,15);
                    }
                }

                if(Minimap)
                {
                    int GamemapW=Gamemap.getWidth(this);
                    int GamemapH=Gamemap.getHeight(this);
                    // The minimap scrolls under a fixed red marker at (556,54), moving 1 px for
                    // every 4 px of the main map.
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
                // Continue is offered once every present member's earned experience and the
                // currency reward have run out.
                if(((PlayerCount==1&&VictoryBoardStats[0][4]==0)||(PlayerCount==2&&VictoryBoardStats[0][4]==0&&VictoryBoardStats[1][4]==0)||
                        (PlayerCount==3&&VictoryBoardStats[0][4]==0&&VictoryBoardStats[1][4]==0&&VictoryBoardStats[2][4]==0)||
                        (PlayerCount==4&&VictoryBoardStats[0][4]==0&&VictoryBoardStats[1][4]==0&&VictoryBoardStats[2][4]==0&&VictoryBoardStats[3][4]==0))&&VictoryBoardCurrencyStats[1]==0)
                {
                    g.drawString("Press Enter to continue",250,470);
                }
                // The text covers only members present in the party. The transfer step below runs
                // for all four slots.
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
                        // One point moves per frame, so 300 earned points take 300 frames.
                        // Transfer stops once the level reaches 99.
                        VictoryBoardStats[Increment][1]++;
                        VictoryBoardStats[Increment][2]--;
                        VictoryBoardStats[Increment][4]--;
                        // Crossing the threshold raises the level and sets the next requirement to
                        // 101 times the new level. Reaching level 5 sets both columns 2 and 3 to
                        // 505.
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
                        // This is the share of the current level done, as a percentage. A
                        // requirement of 505 with 101 left gives (50500-10100)/505 = 80, drawn as
                        // 80*107/100 = 85 px. Column 3 is the divisor and must be nonzero for
                        // every shown member.
                        VictoryBoardStats[Increment][5]=(((VictoryBoardStats[Increment][3]*100)-(VictoryBoardStats[Increment][2]*100))/(VictoryBoardStats[Increment][3]));
                        g.fillRect(322,(4+Increment*108),6,(1*(VictoryBoardStats[Increment][5]*107/100)));
                    }
                }
                g.setColor(Color.white);
                if(VictoryBoardCurrencyStats[1]!=0)
                {
                    // Currency moves one unit per frame, so a reward of 250 takes 250 frames.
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
            // Menu_System runs before drawing, so this frame shows any change it makes to the menu
            // state.
            Menu_System();
            // The main menu screen shows only while no nested level is open.
            if(!MenuActive[1]&&!MenuActive[2]&&!MenuActive[3])
            {
                g.drawImage(MenuGUI[0],0,0,640,480,this);
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(PlayerCount>Increment)
                    {
                        // Each member block is 108 px tall, so four blocks fill 432 px.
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
                // The fields are not zero-padded, so 1 hour 5 minutes 7 seconds shows as 1:5:7.
                g.drawString("Time - "+Clock[0]+":"+Clock[1]+":"+Clock[2],484,424);
                g.drawString("Press Enter to confirm selection",230,450);
                g.drawString("Press Escape to exit",260,470);

                // Option k is framed at y 5+20k, around its text at 20+20k.
                g.drawRect(482,(5+MenuSelect[0]*20),152,20);
                g.setColor(Color.red);
                for(Increment=0;Increment<=3;Increment++)
                {
                    if(PlayerCount>Increment)
                    {
                        // ProgressBar holds a percentage: 100 gives a 107-px bar and 50 gives 53
                        // px.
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
            // Status page. MenuSelect[1] picks the member whose data is shown.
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


                // Action entries sit 20 px apart, and MenuSelect[2] frames one of them at y 5+20k.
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

                // The member picker uses 44 px per row.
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
            // Abilities page.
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
                        // Categories 1 and 2 list PCSubAction entries. Category 3 lists the shared
                        // inventory below.
                        for(Increment=0;Increment<=4;Increment++)
                        {
                            if((Increment*4)<20)
                            {
                                if(PCSubActionActive[MenuSelect[1]][MenuSelect[2]-1][Increment*4])
                                {
                                    // Row r with scroll offset s is drawn at y 227+16r-17s, so row
                                    // 2 with scroll 1 lands at 242.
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
                    // This inventory list does not use the scroll offset; row r sits at y 227+16r.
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
                        // Entry n sits in column n%4 and row n/4. The four base values step back
                        // by 4, so y = 215+16*(n/4). Entry 6 is in column 2 at y 207+24 = 231,
                        // which is 215+16.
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
            // Equipment page.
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
                    // Seven rows of three give 21 positions, and these checks drop position 20,
                    // past the end of the 20-slot inventory. Rows are 15 px apart.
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
                    // Column n%3, y = 215+15*(n/3): entry 4 is in column 1 at y 210+20 = 230.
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
            // Inventory page. MenuSelect[2] picks Use, Move or Drop, framed at x 175, 295 or 415.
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
                    // Five rows of six give 30 positions, and these checks drop positions 20-29.
                    // Rows are 18 px apart.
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
                    // Column n%6, y = 107+18*(n/6): entry 8 is in column 2 at y 101+24 = 125.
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
                // Use opens the member picker, with MenuSelect[4] as the chosen member.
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
                    // Move draws a second cursor with MenuSelect[4] as the destination slot, laid
                    // out like the cursor above.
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
            // Battle_System runs before this frame's queue update and drawing.
            Battle_System();
            // Wait clocks and queues advance only while neither the pause nor an animation is
            // running, so the clocks stand still during animations.
            if(!Pause[0]&&!Pause[1])
            {
                //Push the effect of the latest action onto the display list.
                if(BS_Action)
                {
                    BS_Action=false;
                    // The loop runs from 6 down to 0 so each entry is copied before it is
                    // overwritten. Entry 7, the oldest, is dropped.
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

                    // TargetSelect[0][2] picks the side that acted. 0 reads column 0 of the front
                    // party member's row; 1 reads column 1 of the front enemy's row. Any other
                    // value leaves slot 0 with the target it had before the shift.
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
                    // Only combatants with health left fill their clocks. The step is the clock
                    // speed modifier times 4/PlayerCount, which gives 4, 2, 1 and 1 for parties of
                    // 1-4. A modifier of 100 in a party of 2 therefore fills 50000 in 250 frames.
                    // The loop does not run when PlayerCount is 0, so the division is not reached
                    // then.
                    if((BStats[Increment][18]<50000)&&(BStats[Increment][4])>0)
                    {
                        //Fill the wait clock by the clock speed modifier, scaled by party size.
                        //Integer division: 4 is not evenly divisible by all party sizes.
                        BStats[Increment][18]=BStats[Increment][18]+(BStats[Increment][19]*(4/PlayerCount));

                        // Overshoot is clamped so that the == 50000 checks below see a full clock.
                        if(BStats[Increment][18]>50000)
                        {
                            BStats[Increment][18]=50000;
                        }
                    }
                    // A slot is valid as (4, unoccupied) or as (member, occupied). It is reset to
                    // empty when the number and the flag disagree, or when its occupant has no
                    // health left. Only slots 0 to PlayerCount-1 are checked in this loop.
                    if(((BStats[CombatantNumber[0][Increment]][4]<=0&&(CombatantNumber[0][Increment]!=4||CombatantNul[0][Increment]))||
                            (CombatantNumber[0][Increment]==4&&CombatantNul[0][Increment])||
                            (CombatantNumber[0][Increment]!=4&&!CombatantNul[0][Increment])))
                    {
                        CombatantNumber[0][Increment]=4;
                        CombatantNul[0][Increment]=false;
                    }
                    // A member joins the queue once its clock is full, it has health left, and no
                    // slot holds its index. Empty slots are set to 4 here, which does not match a
                    // member index 0-3.
                    if(BStats[Increment][18]==50000&&BStats[Increment][4]>0&&CombatantNumber[0][0]!=Increment&&CombatantNumber[0][1]!=Increment&&CombatantNumber[0][2]!=Increment&&CombatantNumber[0][3]!=Increment)
                    {
                        // The slots are tested from the back. Filling one slot then makes the
                        // earlier tests fail in this pass. Tested from the front, filling slot 0
                        // would make the slot 1 test pass for the same member, who would then sit
                        // in two slots.
                        if(CombatantNul[0][0]==true&&CombatantNul[0][1]==true&&CombatantNul[0][2]==true&&CombatantNul[0][3]==false)
                        {
                            CombatantNumber[0][3]=Increment;
                            CombatantNul[0][3]=true;
                        }
                        if(CombatantNul[0][0]==true&&CombatantNul[0][1]==true&&CombatantNul[0][2]==false)
                        {
                            CombatantNumber[0][2]=Increment;
                            CombatantNul[0][2]=true;
                        }
                        if(CombatantNul[0][0]==true&&CombatantNul[0][1]==false)
                        {
                            CombatantNumber[0][1]=Increment;
                            CombatantNul[0][1]=true;
                        }
                        if(CombatantNul[0][0]==false)
                        {
                            CombatantNumber[0][0]=Increment;
                            CombatantNul[0][0]=true;
                        }
                    }
                }
                //Move queued combatants forward into empty slots.
                if(CombatantNul[0][0]==false)
                {
                    if(CombatantNul[0][1]==false&&CombatantNul[0][2]==false&&CombatantNul[0][3]==true)
                    {
                        CombatantNumber[0][0]=CombatantNumber[0][3];
                        CombatantNul[0][0]=CombatantNul[0][3];
                        CombatantNumber[0][3]=4;
                        CombatantNul[0][3]=false;
                    }
                    if(CombatantNul[0][1]==false&&CombatantNul[0][2]==true)
                    {
                        CombatantNumber[0][0]=CombatantNumber[0][2];
                        CombatantNul[0][0]=CombatantNul[0][2];
                        CombatantNumber[0][2]=4;
                        CombatantNul[0][2]=false;
                    }
                    if(CombatantNul[0][1]==true)
                    {
                        CombatantNumber[0][0]=CombatantNumber[0][1];
                        CombatantNul[0][0]=CombatantNul[0][1];
                        CombatantNumber[0][1]=4;
                        CombatantNul[0][1]=false;
                    }
                }
                if(CombatantNul[0][1]==false)
                {
                    if(CombatantNul[0][2]==false&&CombatantNul[0][3]==true)
                    {
                        CombatantNumber[0][1]=CombatantNumber[0][3];
                        CombatantNul[0][1]=CombatantNul[0][3];
                        CombatantNumber[0][3]=4;
                        CombatantNul[0][3]=false;
                    }
                    if(CombatantNul[0][2]==true)
                    {
                        CombatantNumber[0][1]=CombatantNumber[0][2];
                        CombatantNul[0][1]=CombatantNul[0][2];
                        CombatantNumber[0][2]=4;
                        CombatantNul[0][2]=false;
                    }
                }
                if(CombatantNul[0][2]==false&&CombatantNul[0][3]==true)
                {
                    CombatantNumber[0][2]=CombatantNumber[0][3];
                    CombatantNul[0][2]=CombatantNul[0][3];
                    CombatantNumber[0][3]=4;
                    CombatantNul[0][3]=false;
                }
                // Enemies follow the same queue rules using BStats rows 4-7. Their queue stores
                // enemy numbers 0-3, not row numbers.
                for(Increment=0;Increment<EnemyCount;Increment++)
                {
                    if((BStats[Increment+4][18]<50000)&&(BStats[Increment+4][4])>0)
                    {
                        // The step is the modifier times 4/EnemyCount. The loop does not run when
                        // EnemyCount is 0.
                        BStats[Increment+4][18]=BStats[Increment+4][18]+(BStats[Increment+4][19]*(4/EnemyCount));

                        if(BStats[Increment+4][18]>50000)
                        {
                            BStats[Increment+4][18]=50000;
                        }
                    }
                    if(((BStats[CombatantNumber[1][Increment]+4][4]<=0&&(CombatantNumber[1][Increment]!=4||CombatantNul[1][Increment]))||
                            (CombatantNumber[1][Increment]==4&&CombatantNul[1][Increment])||
                            (CombatantNumber[1][Increment]!=4&&!CombatantNul[1][Increment])))
                    {
                        CombatantNumber[1][Increment]=4;
                        CombatantNul[1][Increment]=false;
                    }
                    if(BStats[Increment+4][18]==50000&&BStats[Increment+4][4]>0&&CombatantNumber[1][0]!=Increment&&CombatantNumber[1][1]!=Increment&&CombatantNumber[1][2]!=Increment&&CombatantNumber[1][3]!=Increment)
                    {
                        if(CombatantNul[1][0]==true&&CombatantNul[1][1]==true&&CombatantNul[1][2]==true&&CombatantNul[1][3]==false)
                        {
                            CombatantNumber[1][3]=Increment;
                            CombatantNul[1][3]=true;
                        }
                        if(CombatantNul[1][0]==true&&CombatantNul[1][1]==true&&CombatantNul[1][2]==false)
                        {
                            CombatantNumber[1][2]=Increment;
                            CombatantNul[1][2]=true;
                        }
                        if(CombatantNul[1][0]==true&&CombatantNul[1][1]==false)
                        {
                            CombatantNumber[1][1]=Increment;
                            CombatantNul[1][1]=true;
                        }
                        if(CombatantNul[1][0]==false)
                        {
                            CombatantNumber[1][0]=Increment;
                            CombatantNul[1][0]=true;
                        }
                    }
                }
                //Move queued combatants forward into empty slots.
                if(CombatantNul[1][0]==false)
                {
                    if(CombatantNul[1][1]==false&&CombatantNul[1][2]==false&&CombatantNul[1][3]==true)
                    {
                        CombatantNumber[1][0]=CombatantNumber[1][3];
                        CombatantNul[1][0]=CombatantNul[1][3];
                        CombatantNumber[1][3]=4;
                        CombatantNul[1][3]=false;
                    }
                    if(CombatantNul[1][1]==false&&CombatantNul[1][2]==true)
                    {
                        CombatantNumber[1][0]=CombatantNumber[1][2];
                        CombatantNul[1][0]=CombatantNul[1][2];
                        CombatantNumber[1][2]=4;
                        CombatantNul[1][2]=false;
                    }
                    if(CombatantNul[1][1]==true)
                    {
                        CombatantNumber[1][0]=CombatantNumber[1][1];
                        CombatantNul[1][0]=CombatantNul[1][1];
                        CombatantNumber[1][1]=4;
                        CombatantNul[1][1]=false;
                    }
                }
                if(CombatantNul[1][1]==false)
                {
                    if(CombatantNul[1][2]==false&&CombatantNul[1][3]==true)
                    {
                        CombatantNumber[1][1]=CombatantNumber[1][3];
                        CombatantNul[1][1]=CombatantNul[1][3];
                        CombatantNumber[1][3]=4;
                        CombatantNul[1][3]=false;
                    }
                    if(CombatantNul[1][2]==true)
                    {
                        CombatantNumber[1][1]=CombatantNumber[1][2];
                        CombatantNul[1][1]=CombatantNul[1][2];
                        CombatantNumber[1][2]=4;
                        CombatantNul[1][2]=false;
                    }
                }
                if(CombatantNul[1][2]==false&&CombatantNul[1][3]==true)
                {
                    CombatantNumber[1][2]=CombatantNumber[1][3];
                    CombatantNul[1][2]=CombatantNul[1][3];
                    CombatantNumber[1][3]=4;
                    CombatantNul[1][3]=false;
                }
            }
            // Everything from here on draws on every frame, whether paused or not.
            g.drawImage(Battle_Background,0,0,640,480,this);
            // Enemies are drawn in the order 4, 2, 3, 1, so enemy 1 ends up on top. Enemy k uses
            // Enemy_Graphics[k-1], BStats and BSprite index k+3, and Coordinates row k+7. The
            // point is the sprite's bottom centre. A dead enemy is skipped, and its BSprite size
            // keeps the value from the last frame it was drawn.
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
                    // A party member's point is the sprite's centre, unlike an enemy's. A 16x24
                    // sprite at (500,300) covers x 484-516 and y 276-324.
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
                // Bars are drawn for all four slots. A full clock of 50000 gives 50000/515 = 97
                // px.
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
                    // Entries above the scroll offset are hidden. Entry i lands at y 380+30(i-s),
                    // so with offset 1, entry 1 is at 380.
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
                    // ActionSelect[m][0]-1 is the sub-menu category, so the action must be 1-3
                    // while the sub-menu is open. Even entries use the left column and odd entries
                    // the right; the row comes from SubActionSelect column 1.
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
                        // Entries run two per row over ten rows, 17 px apart. Rows above the
                        // scroll offset are hidden, and row r sits at y 390+17(r-s).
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
                    // Action 3 lists the shared inventory in the same two-column layout.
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
                // This frames the acting member's status row, 30 px per member.
                g.drawRect(323,(368+(CombatantNumber[0][0]*30)),135,14);
                g.drawRect(5,(368+(ActionSelect[CombatantNumber[0][0]][1]*30)),95,14);
                //Scroll arrows for the action and sub-action lists.
                int CursorW=BattleGUI[4].getWidth(this);
                int CursorH=BattleGUI[4].getHeight(this);
                // Action list arrows: the up arrow shows while scrolled, the down arrow while at
                // the top.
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
                    // Sub-action arrows: the up arrow shows while the offset is above 0, the down
                    // arrow while it is below 4.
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
                    // Target numbers 0-3 are party members and 4-7 are enemies, so target+4 is the
                    // Coordinates row. The doubled marker is centred on the target's x, with its
                    // top at the point's y minus twice the sprite height minus 9.
                    g.drawImage(BattleGUI[4],Coordinates[(TargetSelect[CombatantNumber[0][0]][0]+4)][0]-CursorW,Coordinates[(TargetSelect[CombatantNumber[0][0]][0]+4)][1]-(BSpriteH[TargetSelect[CombatantNumber[0][0]][0]]*2)-9,CursorW*2,CursorH*2,this);
                    // This is drawn after the description box, so while targeting, the target line
                    // covers the description. Targets show as 1-8, and NameSpace rows 4-7 supply
                    // the enemy names.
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
                    // On the first frame of an animation, Pause[1] marks it as running. That also
                    // stops the wait clocks and queues above, and the frame counters restart from
                    // 0.
                    Pause[1]=true;
                    PCAnimation[1]=0;
                    PCAnimation[2]=0;
                    PCAnimation[3]=0;
                    if((PC_Animation_Type=="Attack"||PC_Animation_Type=="Magic"||PC_Animation_Type=="Skill"||PC_Animation_Type=="Item"||PC_Animation_Type=="Flee")&&PCAnimated>=0&&PCAnimated<=3)
                    {
                        // This applies only to party actors 0-3. A member left in the low-health
                        // pose moves back 4 px, which undoes the two 2-px steps of Low Health. A
                        // dead member moves back 36 px: that 4 plus the 32 px of Death. The flags
                        // are cleared so the end block can set them again from health.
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
                // Case n of each switch is frame n. The case that clears Pause[1] ends the
                // animation and hands over to the end block later in this same call.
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
                    // Frames 4 and 5 step 4 px left and back again, for a net move of 0. Frame 8
                    // shows PCGraphics[0][10], the resting sprite, between the two halves. There
                    // are 15 visible frames, and frame 16 ends the animation.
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
                    // 50 frames: a rise through 28-37, six passes through 38-42, a fall back to
                    // 33, then 43-47. Frame 51 ends it.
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
                    // Frames 1-19 are shared by both target sides. A party target then plays 48-52
                    // and back and ends at frame 29; an enemy target plays 53-55 and back and ends
                    // at frame 25.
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
                // Three passes of the east walk cycle, 24 frames, with no change of position.
                // Frame 25 ends it.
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
                // This plays on PCTargetAnimated, not on the actor. Frame 20 ends it.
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
                    // Frames 9 and 10 each move 2 px left, 4 px in all. PCGraphics[0][68], the
                    // last frame, is also the low-health resting sprite.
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
                    // This mirrors Low Health and moves the 4 px back.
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
                    // This moves 6+14+6+2+2+2 = 32 px left. PCGraphics[0][75] is also the dead
                    // resting sprite.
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
                    // This mirrors Death and moves the 32 px back.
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
                    // Resting sprites follow the status flags: 10 when normal, 68 at low health,
                    // 75 when dead. Roles holding a value outside 0-3 are skipped.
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
                    // This is cleared before the checks, so only a status found in this pass
                    // starts a new animation.
                    if(Reanimate)
                    {
                        Reanimate=false;
                    }
                    if(PCAnimated>=0&&PCAnimated<=3)
                    {
                        // Death needs the low-health flag first. A member who reaches 0 health
                        // without that flag gets Low Health in this pass and Death in the next
                        // one, when this end block runs again. The threshold is a quarter of
                        // maximum health by integer division, so a maximum of 203 gives 50.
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
                    // Each check below overwrites PC_Animation_Type, so when several apply in one
                    // pass, the last one decides the next animation. The two reverse animations
                    // skip a member who is its own target.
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
                            // A member does not play the hit reaction on itself.
                            if(PCAnimated!=PCTargetAnimated)
                            {
                                PC_Animation_Type="Damage";
                                Reanimate=true;
                            }
                        }
                    }
                    // With nothing chained, the battle animation ends and the type is cleared to
                    // null.
                    if(Reanimate!=true)
                    {
                        BS_Animation=false;
                        PC_Animation_Type=null;
                    }
                    if(Reanimate==true)
                    {
                        // Pause[1] is set here so that the start block is skipped on the next
                        // frame. A chained animation therefore keeps the current positions and
                        // status flags.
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
                // A counter of 0 marks a free entry. The counter doubles as the vertical offset,
                // so a number sinks 1 px per frame, and it keeps moving while paused.
                if(DisplayEffect[1][Increment]>=1)
                {
                    // Targets 0-3 are party members, drawn from their sprite centre. Targets 4-7
                    // are enemies, drawn from one sprite height above their bottom point. Other
                    // target values draw nothing, though the counter still advances.
                    if(DisplayEffect[2][Increment]>=0&&DisplayEffect[2][Increment]<=3&&MissEffect[Increment]!=true)
                    {
                        g.setColor(Color.black);
                        g.fillRect(Coordinates[DisplayEffect[2][Increment]+4][0]-1,(Coordinates[DisplayEffect[2][Increment]+4][1]+DisplayEffect[1][Increment]-8),6,9);
                        // A 6-px black box sits behind each digit of the white text, for up to six
                        // digits. A value of 1234 gets four boxes at x offsets -1, 5, 11 and 17.
                        // Negative values get one box.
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
                        // Miss gets a single 20-px box.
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
                    // An entry shows for counter values 1-49, which is 49 frames, and is then
                    // freed.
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
}
