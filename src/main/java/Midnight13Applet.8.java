import java.applet.Applet;
import java.awt.event.KeyListener;

public class Midnight13Applet extends Applet implements KeyListener {

int[] Exp = new int[5]; // contains exp values for each PC, used for levelups
String [][] PCEquipmentName = new String [4][3]; //arrays which store all relevant equipment information for party members
int [][][] PCEquipmentValue = new int [4][3][2]; //values for equipment pieces are stored in the form [party number][0 = head, 1 = weapon, 2 = armor][modifier, 1 = multiplier]
int LevelUpPC;
int Increment;
int[] I_Stat = new int[3]; // Integer versions of the stat
double[] D_Stat = new double[3]; // Used for generating random variance in stat growth
int[][] BStats = new int[9][20];
int[][] BStatsStore = new int[4][2];
int[][][] PCLevelUp = new int[4][2][12]; // [0] = current growth values,
											// [1] = amount added to them each level
int[] ProgressBar = new int[4];

// Generates a level-up for a party member: stat growth, experience and equipment bonuses.
public class LevelUpClass {
	/**
	 * LevelUpPC must be 0-3, since the growth and store arrays hold four rows.
	 */
	public void LevelUpClassGeneration(){
		
	// Restores the values saved before last level's equipment, so bonuses are not stacked again
	// each level.
	BStats[LevelUpPC][7] = BStatsStore[LevelUpPC][0];
	BStats[LevelUpPC][8] = BStatsStore[LevelUpPC][1];
	BStats[LevelUpPC][0] = BStats[LevelUpPC][0] + 1; 
	D_Stat[0] = Math.random();
	D_Stat[0] = D_Stat[0]*2;
	
	// Roll is 0 to 19999; growth 500 with roll 10000 gives 500*10000/1000000 = 5 hitpoints,
	// truncated.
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
		// Growth slots 2-11 feed stat columns 7-16, using this level's growth before the increase
		// below.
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
	
	// Next threshold is 101 per level, so level 3 needs 303.
	BStats[LevelUpPC][17] = 101*BStats[LevelUpPC][0];
	BStats[LevelUpPC][2] = BStats[LevelUpPC][17];
	BStats[LevelUpPC][2] = BStats[LevelUpPC][2] - Exp[LevelUpPC];
	
	
	// Multiplying by 100 before dividing keeps whole percents.
	ProgressBar[LevelUpPC] = (((BStats[LevelUpPC][17]*100)-(BStats[LevelUpPC][2]*100))/BStats[LevelUpPC][17]); //progress bar
	
	
	
	//stores stats 7 and 8 before equipment is applied
	BStatsStore[LevelUpPC][0] = BStats[LevelUpPC][7];
	BStatsStore[LevelUpPC][1] = BStats[LevelUpPC][8]; 
	//equipment bonuses
	if(PCEquipmentName[LevelUpPC][0] != ""){
		// Multiplier is a percent: (20+5)*120/100 = 30.
		BStats[LevelUpPC][7] = (BStats[LevelUpPC][7] + PCEquipmentValue[LevelUpPC][0][0])*PCEquipmentValue[LevelUpPC][0][1]/100; //head
	}
	if(PCEquipmentName[LevelUpPC][1] != ""){
		BStats[LevelUpPC][8] = (BStats[LevelUpPC][8] + PCEquipmentValue[LevelUpPC][1][0])*PCEquipmentValue[LevelUpPC][1][1]/100; //weapon
	}
	if(PCEquipmentName[LevelUpPC][2] != ""){
		// Armor scales the already weapon-adjusted stat 8, so the two bonuses compound.
		BStats[LevelUpPC][8] = (BStats[LevelUpPC][8] + PCEquipmentValue[LevelUpPC][2][0])*PCEquipmentValue[LevelUpPC][2][1]/100; //armor
	}
	
	}
	
}

}
