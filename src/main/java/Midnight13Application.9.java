import java.awt.Frame;
import java.awt.Image;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

import javax.imageio.ImageIO;

public class Midnight13Application extends Frame implements KeyListener, WindowListener  {

	
	Image Battle_Background;
	
	Image[] BattleBackground = new Image[2];
	Image[] Enemy_Graphics = new Image[5];
	
	int CurrencyReward;
	int CurrencyBuffer;
	
	String[] NameSpace = new String[9];
	//^^0-3 players
	//^^4 boss
	//^^8 active enemy 
	String[] InventoryReward = new String[4];
	String InventoryBuffer;
	
	boolean BS_Challenge;
	
	String Level;
	
	int PlayerCount;
	int EnemyCount;
	int Increment;
	
	int[] I_Stat = new int[3];
	
	double[] D_Stat = new double[3];
	int[][] BStats = new int[9][20];
	int[] BStatsBuffer = new int[19];
	//^^ 0 - 3 players
	//^^ 4 active enemy
	
	// Builds the next enemy encounter: stats scaled to the party level, enemy image,
	// item drop and currency reward, or the fixed Leviathan challenge.
	public class Encounter{
		
		int EncounterType;
		int EncounterItem;
		
	public void EncounterGeneration(){
		
		if(BS_Challenge == false){
			if(PlayerCount >= 1){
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
			// Averages the party's BStats[n][0] over PlayerCount, which must be 1 to 4. Zero
			// throws ArithmeticException. Example: 10, 12 and 14 with three players gives 36/3 =
			// 12.
			BStatsBuffer[0] = BStatsBuffer[0] / PlayerCount ;
			
			// The roll falls in [0.90, 1.10), so I_Stat[0] is a 90 to 109 percent scale on the
			// average.
			D_Stat[0] = (Math.random()*0.2)+0.90;
			D_Stat[0] = D_Stat[0]*100;
			I_Stat[0] = (int)D_Stat[0];
			
			D_Stat[1] = (Math.random()*0.2)+0.90;
			D_Stat[1] = D_Stat[0]*100;
			I_Stat[1] = (int)D_Stat[1];
			BStatsBuffer[0] = (BStatsBuffer[0]*I_Stat[0])/100;
			// Truncation can reach zero (level 1 at 90% gives 0), so the floor of 1 keeps every
			// stat formula starting from a positive base.
			if (BStatsBuffer[0] <= 0) {
				BStatsBuffer[0] = 1;
			}
			
			// Both rolls fall in 1 to 100. Each table's bands split that range with no gaps or
			// overlaps, so exactly one branch runs per roll.
			EncounterType = (int)(Math.random()*100)+1;
			EncounterItem = (int)(Math.random()*100)+1;
			
			// Only levels 1-1 to 1-3 have an enemy table. For any other Level, the normal path
			// sets nothing beyond BStatsBuffer[0] and the stat rolls.
			if(Level == "1-1" || Level== "1-2" || Level == "1-3"){
			if(EncounterType >= 1 && EncounterType <= 30){ //**OUTSIDER 1-3**/
				NameSpace[8] = "Outsider";
				
				// Each stat is a flat base plus a percentage of the scaled level, truncated.
				// Example at 12: 2 + 12*365/100 = 2 + 43 = 45.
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
				
				// This is kept in hundredths and divided by 100 when added to CurrencyReward.
				CurrencyBuffer = (BStatsBuffer[0]*3*I_Stat[1])/100;
				try {
					// A load failure is swallowed, and slot 4 keeps whatever image it held before.
					Enemy_Graphics[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Outsider.png"));
				} catch (Exception e) {}
	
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
				// Rolls 36 to 100 leave InventoryBuffer as an empty string instead of an item
				// name.
				if(EncounterItem >= 36 && EncounterItem <= 100){
					InventoryBuffer = "";
					
				}
			}
			if(EncounterType >= 31 && EncounterType <= 60){ 	//**SENTINEL 1-3**/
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
				
				// This enemy adds no currency.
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
		
		// Normal encounters use background 0 and the challenge uses background 1.
		Battle_Background = BattleBackground[0];
		
		// Slot 17 is one tenth of slot 3, plus slot 5, plus slots 7 to 16, then scaled by
		// 1111/1000. Example: a sum of 100 gives 111.
		BStatsBuffer[17] = BStatsBuffer[3]/10+BStatsBuffer[5];
		// Increment is a field, so it holds 17 after this loop.
		for(Increment = 7;Increment <=16 ;Increment ++){
			BStatsBuffer[17] = BStatsBuffer[17]+BStatsBuffer[Increment];
		}
		BStatsBuffer[17] = (BStatsBuffer[17]*1111)/1000;
		
		// The integer division drops the remainder. Example: 250 adds 2.
		CurrencyReward = CurrencyReward+(CurrencyBuffer/100);
		}
		}
		// The challenge skips the rolls and writes fixed stats straight into enemy row 4, with
		// only one enemy.
		if(BS_Challenge == true){
			EnemyCount = 1;
			NameSpace[4] = "Leviathan";
			BStats[4][3] = 666;
			// Slots 4 and 6 start equal to slots 3 and 5.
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
				// The challenge image goes to slot 0, while normal encounters use slot 4.
				Enemy_Graphics[0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Enemies/Leviathan.png"));
			} catch (Exception e) {}
			InventoryReward[0] = "Leviathan's Sword";
			InventoryReward[1] = "Leviathan's Armour";
			InventoryReward[2] = "Leviathan's Shield";
			
			Battle_Background = BattleBackground[1];

			BStatsBuffer[17] = BStatsBuffer[3]/10+BStatsBuffer[5];
			for(Increment = 7;Increment <=16 ;Increment ++){
				BStatsBuffer[17] = BStatsBuffer[17]+BStatsBuffer[Increment];
			}
			BStatsBuffer[17] = (BStatsBuffer[17]*1111)/1000;
			
			// Unlike the normal path, the challenge reward is added whole, not divided by 100.
			CurrencyReward = CurrencyReward+(CurrencyBuffer);
			BStats[4][17] = BStatsBuffer[17];
			// The random value spans 0 to 500 inclusive.
			BStats[4][18] = (int)(Math.random() * 501);
		}
		
	}
	
	
	
	}
	}
