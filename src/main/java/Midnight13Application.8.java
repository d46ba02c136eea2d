import java.awt.Frame;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

public class Midnight13Application extends Frame implements KeyListener, WindowListener {
    int[] Exp=new int[5];//Experience of party members
    String[][] PCEquipmentName=new String[4][3];//Strings which hold the name of the equipment items a party member holds
    int[][][] PCEquipmentValue=new int[4][3][2];
    int LevelUpPC;//Index of the party member to level up
    int Increment;//Simple incrementer
    int[] I_Stat=new int[3];//Integer stats
    double[] D_Stat=new double[3];//Misc. double stats
    int[][] BStats=new int[9][20];//Battle stats
    int[][] BStatsStore=new int[4][2];
    int[][][] PCLevelUp=new int[4][2][12];//Level up stats and equipment bonus
    int[] ProgressBar=new int[4];//The progress bar for party member's experience levels

    public class LevelUpClass{//Class with methods to level up a party member
        public void LevelUpClassGeneration(){//The level up calculation method for a level up
            // Restores stats 7 and 8 saved before equipment was applied, so the equipment
            // multipliers below don't stack across level ups.
            BStats[LevelUpPC][7]=BStatsStore[LevelUpPC][0];
            BStats[LevelUpPC][8]=BStatsStore[LevelUpPC][1];
            //Increases the party member's level by one
            BStats[LevelUpPC][0]++;
            //General health calculation
            D_Stat[0]=Math.random();
            D_Stat[0]=D_Stat[0]*2;
            D_Stat[0]=D_Stat[0]*10000;
            I_Stat[0]=(int)D_Stat[0];
            // The random factor is 0 to 19999, so the gain is truncated, e.g. 50000*10000/1000000
            // = 500.
            BStats[LevelUpPC][3]=BStats[LevelUpPC][3]+PCLevelUp[LevelUpPC][0][0]*I_Stat[0]/1000000;
            //Calculation for stat 5
            D_Stat[0]=Math.random();
            D_Stat[0]=D_Stat[0]*2;
            D_Stat[0]=D_Stat[0]*1000;
            I_Stat[0]=(int)D_Stat[0];
            // The random factor here is only 0 to 1999.
            BStats[LevelUpPC][5]=BStats[LevelUpPC][5]+PCLevelUp[LevelUpPC][0][1]*I_Stat[0]/1000000;
            //Calculation for stats 7 to 16
            Increment=2;
            // Level up columns 2 to 11 raise battle stats 7 to 16, with a random factor of 0 to
            // 199.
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
            // The bonus row is added after the stats are raised, so it only affects the next level
            // up.
            while(Increment<=11){
                PCLevelUp[LevelUpPC][0][Increment]=PCLevelUp[LevelUpPC][0][Increment]+PCLevelUp[LevelUpPC][1][Increment];
                Increment++;
            }
            //Copies the raised stats into their current values
            BStats[LevelUpPC][4]=BStats[LevelUpPC][3];//Sets health stat to level up
            BStats[LevelUpPC][6]=BStats[LevelUpPC][5];//Sets stat 6 to the new stat 5 value
            BStats[LevelUpPC][2]=BStats[LevelUpPC][2]+Exp[LevelUpPC];
            Exp[LevelUpPC]=Exp[LevelUpPC]-BStats[LevelUpPC][2];//Resets the Experience value
            // This needs the level already raised: level 3 requires 303.
            BStats[LevelUpPC][17]=101*BStats[LevelUpPC][0];//Calculates the experience required for next level up
            BStats[LevelUpPC][2]=BStats[LevelUpPC][17];//Sets the experience required for the next level
            BStats[LevelUpPC][2]=BStats[LevelUpPC][2]-Exp[LevelUpPC];//Calculates the experience needed for a level up
            // Percent done, e.g. 303 needed and 200 remaining gives (30300-20000)/303 = 34.
            ProgressBar[LevelUpPC]=((BStats[LevelUpPC][17]*100)-(BStats[LevelUpPC][2]*100))/BStats[LevelUpPC][17];//Calculates the progress of a progress bar
            //Equipment Calculation.  This recalculates the equipment percentage.
            BStatsStore[LevelUpPC][0]=BStats[LevelUpPC][7];
            BStatsStore[LevelUpPC][1]=BStats[LevelUpPC][8];
            if(PCEquipmentName[LevelUpPC][0]!=""){
                // (base+flat)*percent/100, e.g. (40+10)*120/100 = 60.
                BStats[LevelUpPC][7]=(BStats[LevelUpPC][7]+PCEquipmentValue[LevelUpPC][0][0])*PCEquipmentValue[LevelUpPC][0][1]/100;
            }if(PCEquipmentName[LevelUpPC][1]!=""){
                BStats[LevelUpPC][8]=(BStats[LevelUpPC][8]+PCEquipmentValue[LevelUpPC][1][0])*PCEquipmentValue[LevelUpPC][1][1]/100;
            }if(PCEquipmentName[LevelUpPC][2]!=""){
                // Slots 1 and 2 both act on stat 8, with slot 2 applied to slot 1's result.
                BStats[LevelUpPC][8]=(BStats[LevelUpPC][8]+PCEquipmentValue[LevelUpPC][2][0])*PCEquipmentValue[LevelUpPC][2][1]/100;
            }
        }
    }
}
