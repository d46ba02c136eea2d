import java.applet.Applet;
import java.awt.event.KeyListener;

// This file shows part of the Midnight13Applet class: the fields it keeps for battle state, and the
// inner BattleAction class that resolves a combatant's chosen action, applies its effects to the
// stats, and clamps stat values afterwards. The other parts of the class hold its remaining members.
public class Midnight13Applet extends Applet implements KeyListener {
		
		int[] ExpBonus = new int[4];
		int Currency;
		boolean[] Gameplay_Module = new boolean[5];
		
		//Basic Combat Variables
		boolean BS_Enter;
		boolean BS_Action;
		boolean BS_Animation;
		boolean BS_Challenge;
		boolean BS_Flee;
		
		int PCAnimated;
		int PCTargetAnimated;
		String PC_Animation_Type;
		
		//Flee Action
		int[] FleeStats = new int[2];
		
		//Action
		int[] BattleAction = new int[4];
		int[][] CombatantNumber = new int[2][4];
		boolean[][] CombatantNul = new boolean[2][4];
		int[][] TargetSelect = new int[4][3];
		
		//Booleans
		boolean TargetSelectActive;
		boolean SubMenuActive;
		
		//String Storage
		String[][][] PCActionName = new String[4][5][2];
		
		String[][][][] PCSubActionName = new String[4][3][20][2];
		int[][][][] PCSubActionValue = new int[4][3][20][2];
		boolean[][][] PCSubActionActive = new boolean[4][3][20];
		
		String[][] PCInventoryName = new String[20][2];
		int[][] PCInventoryValue = new int[20][3];
		
		//Roll Results
		int HitChance;
		int CriticalChance;
		int Effect;
		
		int PlayerCount;
		int EnemyCount;
		
		//Increment
		int Increment;
		
		//Randomizer
		int[] I_Stat = new int[3];
		double[] D_Stat = new double[3];
		
		//Stat Array
    //[0 - 7]: 0-3 Players; 4-7 Enemies;
    //[3]: Max Health [4]: Current Health [5]: Max Mana [6]: Current Mana
    //[7]: Attack Power [8]: Attack Defence [9]: Magic Power [10]: Magic Defence [11]: Attack Accuracy [12]: Attack Evasion
    //[13]: Magic Accuracy [14]: Magic Evasion [15]: Agility [16]: Luck [18]: Combatant Status
		int[][] BStats = new int[9][20];
		
	
	/**
	 * This resolves the action described by BattleAction, applies its effects to BStats, and then
	 * clamps health and mana for every combatant.
	 */
	public class BattleAction {

	// Next Battle Action Generation; 
		public void BattleActionGeneration () {
			// Because && binds tighter than ||, module 2 enters on its own, while module 3 also
			// needs BS_Enter and TargetSelectActive to be set.
			if (Gameplay_Module[2] == true || Gameplay_Module[3] == true && BS_Enter == true && TargetSelectActive == true) {
				
				// Effect is cleared first, so an action that misses or matches no branch leaves 0.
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
					
					// Each roll is a factor from 1000 to 2999 that is divided by 1000 after
					// multiplying. For example, a stat of 40 with a roll of 1500 gives 40 * 1500 /
					// 1000 = 60.
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					D_Stat[1] = Math.random() * (2) + (1);
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];
					
					// The action lands only when scaled accuracy beats scaled evasion. For
					// example, 50 * 2000 / 1000 = 100 against 30 * 1200 / 1000 = 36 gives 64, so
					// it hits.
					HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) -  (BStats[BattleAction[3]][12] * I_Stat[1] / 1000); 
					
					if (HitChance > 0) {
						D_Stat[0] = Math.random() * (2) + (1);
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];
						
						D_Stat[1] = Math.random() * (2) + (1);
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];
						
						CriticalChance = (int)(Math.random() * (100) + (1));
						
						// CriticalChance runs from 1 to 100, so a critical happens when it is at
						// or below Luck [16]. When it equals Luck, both blocks run and the
						// critical result below is the one kept.
						if (CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							Effect = (BStats[BattleAction[0]][7] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
						}
						
						if (CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
							D_Stat[2] = Math.random() * (2) + (1);
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							
							// A critical multiplies the scaled attack by a second factor before
							// defence is taken off. For example, attack 40 with rolls of 1500 and
							// 2000 gives 60 * 2000 / 1000 = 120, minus the scaled defence.
							Effect = ((BStats[BattleAction[0]][7] * I_Stat[0] / 1000) * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
						}
						
						//Only damage that lowers the target's health is applied
			if ((BStats[BattleAction[3]][4] - Effect) < BStats[BattleAction[3]][4]) {		
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
						}
						
						// Health has already been lowered by this point, so this test uses the new
						// value. It only fires when Effect is zero or negative, and then it
						// reports that no damage was done.
						if ((BStats[BattleAction[3]][4] - Effect) >= BStats[BattleAction[3]][4]) {		
							Effect = 0;
						}
						
						// Any landed action that leaves the target at or below 0 adds 1 to the
						// actor's ExpBonus. Negative health is only raised to 0 later, in the loop
						// at the end.
						if (BStats[BattleAction[3]][4] <= 0) {
							ExpBonus [BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
						}
						
					}
					
					if (Gameplay_Module[3] == true) {
					// In module 3, the actor's status [18] is reset and the selection flags are
					// cleared whether or not the blow landed.
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantNul[0][0] = false;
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
					
					// Mana was already paid above, so a spell that misses still costs its full
					// price.
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					D_Stat[1] = Math.random() * (2) + (1);
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];
					
					// Magic uses magic accuracy [13] against magic evasion [14], and magic power
					// [9] against magic defence [10].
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
					CombatantNul[0][0] = false;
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
					
					// Restoration always lands, and HitChance is set to 1 for any later reader of
					// the roll results.
					HitChance = 1;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					CriticalChance = (int)(Math.random() * (100) + (1));
						
						//Add Health
						
						if (CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							// Healing scales magic power with no defence taken off, and the total
							// is capped at Max Health [3] right after.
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
						CombatantNul[0][0] = false;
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
						// The amount is taken from Currency only when the donation lands. It runs
						// from 0 to Currency - 1, or is 0 when Currency is 0, and it is then
						// scaled into damage the same way an attack is.
						Currency = Currency - Effect;
						
						if (CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
							Effect = (Effect * I_Stat[0] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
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
					CombatantNul[0][0] = false;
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
					
					// The count is checked to be above 0 first, so using an item never drives it
					// negative.
					PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
					
					HitChance = 1;
					
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					// Item value [1] is scaled by one roll. For example, 50 * 1800 / 1000 = 90
					// health, and any overflow past the maximum is cut in the loop at the end.
					Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
					
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
					
					//Add Health
						
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantNul[0][0] = false;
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
					CombatantNul[0][0] = false;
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
					
					// Mana gets its own fresh roll, so the health and mana gains usually differ.
					D_Stat[0] = Math.random() * (2) + (1);
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					
					Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
					
					BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
					
					//Add Health and Mana
					
					if (Gameplay_Module[3] == true) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantNul[0][0] = false;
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
				
				// Agility [15] is summed over player slots 0 to PlayerCount - 1, the same way
				// enemies are summed over slots 4 onward.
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
				
				// This is integer division. For example, 25 + 30 + 32 = 87, and 87 / 3 = 29.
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
				
				// There is no division by 1000 here, so both sides are a thousand times larger,
				// but only the sign is used. For example, 29 * 1500 = 43500 against 31 * 1300 =
				// 40300 is positive, so the party escapes.
				HitChance = (FleeStats[0] * I_Stat[0]) -  (FleeStats[1] * I_Stat[1]); 
				
				// A challenge battle never sets BS_Flee, however the roll turns out.
				if (HitChance > 0 && BS_Challenge == false) {
					BS_Flee = true;
				}
				
				if (Gameplay_Module[3] == true) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
				}
				
			}
			
			}
				
				

			// This runs on every call, even when no action matched. It keeps health and mana
			// between 0 and their maximums for all eight combatants, checking the maximum first
			// and the floor second.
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
			
			// The animated combatant and its target are taken from CombatantNumber[0][0] only for
			// these animation types.
			if (PC_Animation_Type == "Attack" || PC_Animation_Type == "Magic" || PC_Animation_Type == "Item" || PC_Animation_Type == "Flee") {
			PCAnimated = CombatantNumber[0][0];
			
			PCTargetAnimated = TargetSelect[CombatantNumber[0][0]][0];
			}
		}
		}
			
}
