import java.applet.Applet;
import java.awt.Image;
import java.awt.event.KeyListener;

/**
 * Applet whose fields hold all battle state as shared arrays, which the inner Encounter class
 * reads and writes directly.
 */
public class Midnight13Applet extends Applet implements KeyListener {

    ////Battle Graphics Buffers///
    Image Battle_Background;
    /**
     * Index 0 is the regular battle background and index 1 the boss background.
     */
    Image[] BattleBackground          = new Image[2];

    //Item and Spell Name Buffers//
    String[] NameSpace                = new String[9];

    //Player, Enemy and Ally Graphics Buffers///
    Image[] Enemy_Graphics            = new Image[5];

    //Persistent Battle Data Buffers///
    int CurrencyReward;
    /**
     * Regular encounters store currency scaled by 100, and it is divided by 100 when added to
     * CurrencyReward, so any remainder below 100 is dropped; the boss amount is added whole.
     */
    int CurrencyBuffer;
    String[] InventoryReward          = new String[4];
    String InventoryBuffer;
    boolean BS_Challenge;

    //Data Buffers//
    String Level;
    int PlayerCount;
    int EnemyCount;

    /**
     * A shared field used as the loop index in both EXP loops.
     */
    int Increment;
    /**
     * Slot 0 is the level percentage roll and slot 1 the currency multiplier.
     */
    int[] I_Stat = new int[3];
    double[] D_Stat = new double[3];

    /**
     * Rows 0 to 3 are players, whose level is column 0, and row 4 is the boss enemy; columns
     * follow the stat layout commented in the boss branch.
     */
    int[][] BStats = new int[9][20];
    /**
     * Holds one generated enemy: 0 is the level, 3 HP, 5 ATK, 7 to 16 defenses and debuffs, and 17
     * EXP.
     */
    int[] BStatsBuffer = new int[19];
    
    ////////////////////////
    //// Data Builders /////
    ////////////////////////

    //Generates Encounter Based On Level And Number Of Players//
    public class Encounter {

        /**
         * Rolled as 1 to 100; the enemy bands below cover that range with no gaps or overlaps, so
         * exactly one enemy branch runs.
         */
        int EncounterType;
        /**
         * Rolled as 1 to 100; each enemy's loot bands also cover the whole range, so
         * InventoryBuffer is always overwritten, with "" meaning no drop.
         */
        int EncounterItem;

        /**
         * Fills the shared battle buffers either with a random area 1 enemy scaled to the party
         * level or, when BS_Challenge is set, with the fixed boss. Rewards are added to the
         * running CurrencyReward total rather than replacing it.
         */
        public void EncounterGeneration() {

            ////////////////////////
            // Regular Encounters //
            ////////////////////////

            if (BS_Challenge == false) {

                //Player Average Level//
                if (PlayerCount >= 1) {BStatsBuffer[0] = BStats[0][0];}
                // Each additional player adds their column 0 level in turn, so the sum is built
                // before it is averaged.
                if (PlayerCount >= 2) {BStatsBuffer[0] = BStatsBuffer[0] + BStats[1][0];}
                if (PlayerCount >= 3) {BStatsBuffer[0] = BStatsBuffer[0] + BStats[2][0];}
                if (PlayerCount == 4) {BStatsBuffer[0] = BStatsBuffer[0] + BStats[3][0];}

                // PlayerCount must be 1 to 4 here, since only rows 0 to 3 are summed; a count of 0
                // throws ArithmeticException from the integer division.
                BStatsBuffer[0] = BStatsBuffer[0] / PlayerCount;

                //Randomize Level//
                D_Stat[0] = (Math.random() * .2) + .9;
                D_Stat[0] = D_Stat[0] * 100;
                // The roll lies in [0.9, 1.1), so after the cast I_Stat[0] is a percentage from 90
                // to 109.
                I_Stat[0] = (int) D_Stat[0];

                D_Stat[1] = (Math.random() * .2) + .9;
                D_Stat[1] = D_Stat[0] * 100;
                I_Stat[1] = (int) D_Stat[1];

                // Scales the average level by 90 to 109 percent with integer division, e.g. level
                // 10 at 95 gives 9 and level 1 at 90 gives 0.
                BStatsBuffer[0] = (BStatsBuffer[0] * I_Stat[0]) / 100;

                //Level Cannot Fall Below 1//
                if (BStatsBuffer[0] <= 0) {

                    // Catches the zero that low levels produce, so every enemy formula below
                    // starts from at least level 1.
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
                        
                        // Regular encounters always use name slot 8 and graphic slot 4; the boss
                        // uses name slot 4 and graphic slot 0.
                        NameSpace[8] = "Outsider";
                        // Each stat is a flat base plus a per-level rate in hundredths, truncated;
                        // at level 10 this HP is 2 + 3650/100 = 38 and ATK is 6 + 4200/100 = 48.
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
                        // Sentinel has no attack, so its EXP comes only from HP/10 plus defenses.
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

                        // Tempus Fugit trades attack for a large HP pool, e.g. level 10 gives 27 +
                        // 133 = 160 HP.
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

                    // This step, EXP and currency run only when Level matched one of the three
                    // area 1 values; otherwise none of the buffers are refreshed.
                    Battle_Background = BattleBackground[0]; //Sets Background Image
                    
                    //EXP//
                    BStatsBuffer[17] = (((BStatsBuffer[3]) / 10) + BStatsBuffer[5]); //HP and ATK
            
                    // Indices 7 through 16 are the ten defense and debuff slots; slots 3 and 5
                    // were already counted above.
                    Increment = 7;
                    while (Increment <= 16) {

                        BStatsBuffer[17] = BStatsBuffer[17] + BStatsBuffer[Increment]; //Defenses
                        Increment++;
                    }

                    // Multiplies by 1.111 in integer math, e.g. 100 becomes 111 and 9 becomes 9.
                    BStatsBuffer[17] = (BStatsBuffer[17] * 1111) / 1000; //100% + a little bonus

                    //Currency//
                    CurrencyReward = CurrencyReward + (CurrencyBuffer / 100);
                }
            }

            //Boss Challenges//
            if (BS_Challenge == true) {
                    
                // Boss fights always have exactly one enemy.
                EnemyCount = 1;

                NameSpace[4] = "Leviathan";

                // Boss stats are fixed and do not scale with player level.
                BStats[4][3] = 666; //HP
                // Current HP starts at the maximum.
                BStats[4][4] = BStats[4][3]; //Current = Max HP
                BStats[4][5] = 33; //ATK
                // Attack damage starts equal to base ATK.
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

                // Not scaled by 100, unlike regular encounters, because it is added to
                // CurrencyReward without division.
                CurrencyBuffer = 250; 

                Enemy_Graphics[0] = getImage(getDocumentBase(), "Midnight_13/Enemies/Leviathan.png"); //Loads Leviathan Sprite

                //Inventory Item//
                InventoryReward[0] = "Leviathan's Sword"; //Weapon Reward
                InventoryReward[1] = "Leviathan's Armour"; //Armour Reward
                InventoryReward[2] = "Leviathan's Shield"; //Shield Reward

                // Background slot 1 is the boss background, and slot 0 is used for regular
                // encounters.
                Battle_Background = BattleBackground[1]; //Sets Background Image
                
                //EXP//
                BStatsBuffer[17] = (((BStatsBuffer[3]) / 10) + BStatsBuffer[5]); //HP and ATK
        
                Increment = 7;
                while (Increment <= 16) {

                    BStatsBuffer[17] = BStatsBuffer[17] + BStatsBuffer[Increment]; //Defenses
                    Increment++;
                }

                BStatsBuffer[17] = (BStatsBuffer[17] * 1111) / 1000; //100% + a little bonus

                //Currency//
                CurrencyReward = CurrencyReward + CurrencyBuffer;

                //Initiative//
                BStats[4][17] = BStatsBuffer[17]; //Stored in New Location
                // Initiative roll from 0 to 500 inclusive.
                BStats[4][18] = (int) (Math.random() * 501); //Randomizes For Initiative
            }
        }
    }
}
