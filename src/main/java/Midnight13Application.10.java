import java.awt.Frame;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

public class Midnight13Application extends Frame implements KeyListener, WindowListener {
	int[] ExpBonus = new int[4];
	int Currency;
	boolean[] Gameplay_Module = new boolean[5];
	//Battle System
	boolean BS_Enter;
	boolean BS_Action;
	boolean BS_Animation;
	boolean BS_Challenge;
	boolean BS_Flee;
	int PCAnimated;
	int PCTargetAnimated;
	String PC_Animation_Type;
	int[] FleeStats = new int[2];
	// 0: Combatant Selected
	// 1: Menu Selected
	// 2: Action Selected
	// 3: Target Selected
	int[] BattleAction = new int[4];
	int[][] CombatantNumber = new int[2][4];
	boolean[][] CombatantNul = new boolean[2][4];
	int[][] TargetSelect = new int[4][3];
	boolean TargetSelectActive;
	boolean SubMenuActive;
	String[][][] PCActionName = new String[4][5][2];
	String[][][][] PCSubActionName = new String[4][3][20][2];
	int[][][][] PCSubActionValue = new int[4][3][20][2];
	boolean[][][] PCSubActionActive = new boolean[4][3][20];
	// [][0]: Quantity
	// [][1]: Item Value
	String[][] PCInventoryName = new String[20][2];
	int[][] PCInventoryValue = new int[20][3];
	int HitChance;
	int CriticalChance;
	int Effect;
	int PlayerCount;
	int EnemyCount;
	int Increment;
	int[] I_Stat = new int[3];
	double[] D_Stat = new double[3];
	/**
	 * Rows 0-3 are players and 4-7 enemies, as the flee averages read them. Column 4 is capped by
	 * column 3 and column 6 by column 5 in the loop below.
	 */
	int[][] BStats = new int[9][20];
	/**
	 * The inner class shares its name with the BattleAction array field; Java keeps type and
	 * variable names apart.
	 */
	public class BattleAction {
		/**
		 * BattleAction[0] picks the actor row, [1] the menu entry, [2] the sub-action or inventory
		 * slot, [3] the target row in BStats. The action blocks are separate ifs, not else-ifs.
		 */
		public void BattleActionGeneration() {
		//PC Attack
		if(Gameplay_Module[2] || Gameplay_Module[3] && BS_Enter && TargetSelectActive == true) {
			Effect = 0;
			if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Attack") {
				if(Gameplay_Module[3]) {
					BS_Enter = false;
					TargetSelectActive = false;
					BS_Action = true;
					BS_Animation = true;
					PC_Animation_Type = "Attack";
				}
				//Random factors between 1.0 and 3.0, scaled by 1000
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				// I_Stat holds 1000 to 2999 because Math.random() is below 1. Multiplying before
				// dividing keeps precision: accuracy 50 at 1500 gives 75, evasion 40 at 2000 gives
				// 80, so HitChance is -5 and the attack misses.
				HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][12] * I_Stat[1] / 1000);
				if(HitChance > 0) {
					//Player Attack
					D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
					D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
					CriticalChance = (int) (Math.random()* 100) + 1;
					//Normal
					if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
						Effect = (BStats[BattleAction[0]][7] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
					}
					//Critical
					if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
						D_Stat[2] = (Math.random()* 2) + 1; D_Stat[2] = D_Stat[2] * 1000; I_Stat[2] = (int) D_Stat[2];
						// The second factor scales damage again before defence: attack 100 at 2000
						// and 1500 gives 200, then 300.
						Effect = (BStats[BattleAction[0]][7] * I_Stat[0] / 1000 * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
					}
					if(BStats[BattleAction[3]][4] - Effect < BStats[BattleAction[3]][4]) {
						BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
					}
					// This runs after the subtraction, but the test depends only on the sign of
					// Effect, so it still means Effect was zero or negative and health was left
					// alone.
					if(BStats[BattleAction[3]][4] - Effect >= BStats[BattleAction[3]][4]) {
						Effect = 0;
					}
					// Counts toward the actor whenever the target's health is at or below zero
					// after this step.
					if(BStats[BattleAction[3]][4] <= 0) {
						ExpBonus[BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
					}
				}
				// Module 3 only: clears the actor's column 18 and the first target selection slot.
				if(Gameplay_Module[3]) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantNul[0][0] = false;
				}
			}
		//PC Magic - Destruction
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Magic" && PCSubActionName[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] == "Destruction" && PCSubActionActive[BattleAction[0]][BattleAction[1]-1][BattleAction[2]] == true && BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] >= 0) {
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Magic";
			}
			//Mana Use
			BStats[BattleAction[0]][6] = BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0];
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
			HitChance = (BStats[BattleAction[0]][13] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][14] * I_Stat[1] / 1000);
			if(HitChance > 0) {
				//Player Attack
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				CriticalChance = (int) (Math.random()* 100) + 1;
				//Normal
				if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
					Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
				}
				//Critical
				if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
					D_Stat[2] = (Math.random()* 2) + 1; D_Stat[2] = D_Stat[2] * 1000; I_Stat[2] = (int) D_Stat[2];
					Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000 * I_Stat[2] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
				}
				if(BStats[BattleAction[3]][4] - Effect < BStats[BattleAction[3]][4]) {
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
				}
				if(BStats[BattleAction[3]][4] - Effect >= BStats[BattleAction[3]][4]) {
					Effect = 0;
				}
				if(BStats[BattleAction[3]][4] <= 0) {
					ExpBonus[BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
				}
			}
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
			}
		}
		//PC Magic - Restoration
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Magic" && PCSubActionName[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] == "Restoration" && PCSubActionActive[BattleAction[0]][BattleAction[1]-1][BattleAction[2]] == true && BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] >= 0) {
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Magic";
			}
			//Mana Use
			BStats[BattleAction[0]][6] = BStats[BattleAction[0]][6] - PCSubActionValue[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0];
			// Restoration always lands and ignores the target's defence.
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			CriticalChance = (int) (Math.random()* 100) + 1;
			//Normal
			if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
				Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000);
				BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			}
			//Critical
			if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				Effect = (BStats[BattleAction[0]][9] * I_Stat[0] / 1000 * I_Stat[1] / 1000);
				BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			}
			if(BStats[BattleAction[3]][4] > BStats[BattleAction[3]][3]) {
				BStats[BattleAction[3]][4] = BStats[BattleAction[3]][3];
			}
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
			}
		}
		//PC Skill - Donation
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Skill" && PCSubActionName[BattleAction[0]][BattleAction[1]-1][BattleAction[2]][0] == "Donation" && PCSubActionActive[BattleAction[0]][BattleAction[1]-1][BattleAction[2]] == true) {
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Skill";
			}
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
			HitChance = (BStats[BattleAction[0]][11] * I_Stat[0] / 1000) - (BStats[BattleAction[3]][12] * I_Stat[1] / 1000);
			if(HitChance > 0) {
				//Player Attack
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				CriticalChance = (int) (Math.random()* 100) + 1;
				//Spend a random share of the currency
				Effect = (int) (Math.random() * Currency); Currency = Currency - Effect;
				//Normal
				if(CriticalChance >= BStats[BattleAction[0]][16] && CriticalChance <= 100) {
					Effect = (Effect * I_Stat[0] / 1000) - (BStats[BattleAction[3]][10] * I_Stat[1] / 1000);
				}
				//Critical
				if(CriticalChance >= 1 && CriticalChance <= BStats[BattleAction[0]][16]) {
					D_Stat[2] = (Math.random()* 2) + 1; D_Stat[2] = D_Stat[2] * 1000; I_Stat[2] = (int) D_Stat[2];
					Effect = (Effect * I_Stat[0] / 1000 * I_Stat[2] / 1000) - (BStats[BattleAction[3]][8] * I_Stat[1] / 1000);
				}
				if(BStats[BattleAction[3]][4] - Effect < BStats[BattleAction[3]][4]) {
					BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] - Effect;
				}
				if(BStats[BattleAction[3]][4] - Effect >= BStats[BattleAction[3]][4]) {
					Effect = 0;
				}
				if(BStats[BattleAction[3]][4] <= 0) {
					ExpBonus[BattleAction[0]] = ExpBonus[BattleAction[0]] + 1;
				}
			}
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
			}
		}
		//PC Item - Health Restore
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Health Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Item";
			}
			// The quantity test above keeps the count from going below zero. Health may exceed its
			// cap here until the clamp loop runs.
			PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
			}
		}
		//PC Item - Mana Restore
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Mana Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Item";
			}
			PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
			}
		}
		//PC Item - Combo Restore
		if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Item" && PCInventoryName[BattleAction[2]][0] == "Combo Restore" && PCInventoryValue[BattleAction[2]][0] > 0) {
			if(Gameplay_Module[3]) {
				BS_Enter = false;
				SubMenuActive = false;
				TargetSelectActive = false;
				BS_Action = true;
				BS_Animation = true;
				PC_Animation_Type = "Item";
			}
			PCInventoryValue[BattleAction[2]][0] = PCInventoryValue[BattleAction[2]][0] - 1;
			HitChance = 1;
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][4] = BStats[BattleAction[3]][4] + Effect;
			// Mana gets its own random factor, so the two restores usually differ.
			D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
			Effect = (PCInventoryValue[BattleAction[2]][1] * I_Stat[0] / 1000);
			BStats[BattleAction[3]][6] = BStats[BattleAction[3]][6] + Effect;
			if(Gameplay_Module[3]) {
				BStats[BattleAction[0]][18] = 0;
				TargetSelect[0][2] = 0;
				CombatantNul[0][0] = false;
			}
		}
		}
		//PC Flee
		if(Gameplay_Module[2] || Gameplay_Module[3] && BS_Enter == true) {
			if(PCActionName[BattleAction[0]][BattleAction[1]][0] == "Flee") {
				if(Gameplay_Module[3]) {
					BS_Enter = false;
					BS_Animation = true;
					PC_Animation_Type = "Flee";
				}
				//Average flee stat of the players
				if(PlayerCount >= 1) {
					FleeStats[0] = BStats[0][15];
				}
				if(PlayerCount >= 2) {
					FleeStats[0] = FleeStats[0] + BStats[1][15];
				}
				if(PlayerCount >= 3) {
					FleeStats[0] = FleeStats[0] + BStats[2][15];
				}
				if(PlayerCount == 4) {
					FleeStats[0] = FleeStats[0] + BStats[3][15];
				}
				// PlayerCount must be 1 to 4; integer division by zero throws. Flee stats 30, 20
				// and 40 with three players average to 90/3 = 30.
				FleeStats[0] = FleeStats[0]/PlayerCount;
				//Average flee stat of the enemies
				if(EnemyCount >= 1) {
					FleeStats[1] = BStats[4][15];
				}
				if(EnemyCount >= 2) {
					FleeStats[1] = FleeStats[1] + BStats[5][15];
				}
				if(EnemyCount >= 3) {
					FleeStats[1] = FleeStats[1] + BStats[6][15];
				}
				if(EnemyCount == 4) {
					FleeStats[1] = FleeStats[1] + BStats[7][15];
				}
				// EnemyCount must also be 1 to 4 for the same reason.
				FleeStats[1] = FleeStats[1]/EnemyCount;
				D_Stat[0] = (Math.random()* 2) + 1; D_Stat[0] = D_Stat[0] * 1000; I_Stat[0] = (int) D_Stat[0];
				D_Stat[1] = (Math.random()* 2) + 1; D_Stat[1] = D_Stat[1] * 1000; I_Stat[1] = (int) D_Stat[1];
				// Only the sign is used, so the factors are not divided back down by 1000. A
				// challenge battle blocks fleeing whatever the roll.
				HitChance = (FleeStats[0] * I_Stat[0]) - (FleeStats[1] * I_Stat[1]);
				if(HitChance > 0 && BS_Challenge == false) {
					BS_Flee = true;
				}
				if(Gameplay_Module[3]) {
					BStats[BattleAction[0]][18] = 0;
					TargetSelect[0][2] = 0;
					CombatantNul[0][0] = false;
				}
			}
		}
			//Clamp health and mana of all combatants
			Increment = 0;
			// Covers rows 0 to 7 only. Caps are applied before the zero floor.
			while(Increment <= 7) {
			if(BStats[Increment][4] > BStats[Increment][3]) {
				BStats[Increment][4] = BStats[Increment][3];
			}
			if(BStats[Increment][6] > BStats[Increment][5]) {
				BStats[Increment][6] = BStats[Increment][5];
			}
			if(BStats[Increment][4] < 0) {
				BStats[Increment][4] = 0;
			}
			if(BStats[Increment][6] < 0) {
				BStats[Increment][6] = 0;
			}
			Increment = Increment + 1;
		}
			if(PC_Animation_Type == "Attack" || PC_Animation_Type == "Magic" || PC_Animation_Type == "Item" || PC_Animation_Type == "Flee") {
			PCAnimated = CombatantNumber[0][0];
			PCTargetAnimated = TargetSelect[CombatantNumber[0][0]][0];
		}
	}
		}
}
