import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.KeyListener;

public class Midnight13Applet extends Applet implements KeyListener {

	int[] I_Stat = new int[3];
	double[] D_Stat = new double[3];
	int CurrencyReward, Increment, HitChance, Effect, CriticalChance,
			TriggerValue, Battle_Counter, CombatantBuffer, PlayerCount,
			EnemyCount, PCTargetAnimated, Trigger;
	boolean BS_Enemy_Select, BS_Action, TargetSelectActive, SubMenuActive,
			Pause[] = new boolean[2], BS_Animation, BS_Enter, BS_Cancel,
			BS_Select_Up, BS_Select_Down, BS_Select_Right, BS_Select_Left,
			BS_Trigger, VictoryBoard, LevelUpCheck = false, BS_Challenge,
			BS_Flee;
	String PC_Animation_Type, Level;
	String[] NameSpace = new String[9];
	Image[][] PCGraphics = new Image[1][76];
	String InventoryBuffer;
	Image[] PCSprite = new Image[4], Enemy_Graphics = new Image[5];
	AudioClip Music;
	int[] BattleAction = new int[4], Exp = new int[5], ExpBonus = new int[4];
	String[] InventoryReward = new String[4];

	int[][] CombatantNumber = new int[2][4], TargetSelect = new int[4][3],
			DisplayEffect = new int[3][8], ActionSelect = new int[4][3],
			PCInventoryValue = new int[20][3];
	int[][][] SubActionSelect = new int[4][3][3];

	boolean[][] CombatantNul = new boolean[2][4];// Players #s, Enemy #s

	boolean DirectionNorth, DirectionSouth, DirectionWest, DirectionEast;

	boolean[] Gameplay_Module = new boolean[5], PCInventoryCheck = new boolean[4];
	boolean[][] PCStatus = new boolean[4][2];

	String Player_Direction;

	int Currency;
	// Rows 0-3 are the party, rows 4-7 the enemies; [3]/[4] max/current HP, [18] turn gauge
	int[][] BStats = new int[9][20], Coordinates = new int[12][2];

	int[] BStatsBuffer = new int[19], ProgressBar = new int[4];

	Encounter EncounterInstance = new Encounter();
	BattleAction BattleActionInstance = new BattleAction();
	Inventory InventoryInstance = new Inventory();

	boolean[][][] PCSubActionActive = new boolean[4][3][20];

	String[][] PCInventoryName = new String[20][2];

	int[][] VictoryBoardStats = new int[4][6];
	String[] VictoryBoardInventoryStats = new String[4];
	int[] VictoryBoardCurrencyStats = new int[2]; // 0 = Old Currency & 1 =
	// Currency Reward
	public void Battle_System() {

		// Random Encounter
		if (Gameplay_Module[1] == true
				&& (Level == "1-1" || Level == "1-2" || Level == "1-3")) {
			// The roll is 1 to 100, and only 100 starts a battle, so each call on these levels has
			// a 1 in 100 chance.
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
						// HP at or below a quarter of max ([3] / 4, so 25 when max is 100) sets
						// PCStatus[][0], shows sprite 68 and moves the member 4 left. HP of 0 or
						// less sets PCStatus[][1] and shows sprite 75. The three state blocks run
						// in order, so a state change made by one block is tested again by the
						// next one in the same pass.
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
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] - 36;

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
						if (BStats[Increment][4] <= BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][68];
							Coordinates[Increment + 4][0] = Coordinates[Increment + 4][0] + 32;
							PCStatus[Increment][1] = false;
						}
						if (BStats[Increment][4] <= 0) {
							PCSprite[Increment] = PCGraphics[0][75];

						}

					}

					// The default target is row 4, the first enemy.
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
					// In both queues, 4 marks an empty slot. In the enemy queue it maps to BStats
					// row 8, which is outside the party and enemy rows.
					CombatantNumber[0][Increment] = 4;
					CombatantNumber[1][Increment] = 4;
					CombatantNul[0][Increment] = false;
					CombatantNul[1][Increment] = false;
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

				// The random enemy count and the copying of enemy rows run only outside a
				// challenge battle.
				if (BS_Challenge == false) {
					Increment = 0;
					do {

						if (Increment < EnemyCount) {

							// Old enemies lose their HP before EnemyCount is redrawn. Rows beyond
							// the new count therefore stay at 0 HP, and the target scans and the
							// victory test skip them.
							BStats[(Increment) + 4][4] = 0;
						}

						Increment++;
					} while (Increment <= 3);

					// This gives 1 to 4 enemies, so the first block below always runs.
					EnemyCount = (int) (Math.random() * 4 + 1);

					if (EnemyCount >= 1) {
						// Each copy below reads what the EncounterGeneration call just before it
						// left in NameSpace[8], BStatsBuffer, Enemy_Graphics[4] and
						// InventoryBuffer. Each call must therefore come before its own copy.
						EncounterInstance.EncounterGeneration();

						NameSpace[4] = NameSpace[8];

						// Current HP [4] and [6] start at their maxima [3] and [5].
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

				// Empty rewards are closed up toward slot 0. For example, ["", A, "", B] becomes
				// ["", A, B, ""] and then [A, B, "", ""].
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
					// The turn gauge starts at a random value from 1 to 50000. A combatant acts
					// only when its gauge is exactly 50000, which the party and enemy turn checks
					// test for.
					BStats[Increment][18] = (int) (Math.random() * 50000 + 1);
					BStats[Increment][19] = 0;

					// BStats[19] is the sum of 100 / N for N = 1 to stat [15], using integer
					// division, so each point adds less than the one before. For example, 4 gives
					// 100 + 50 + 33 + 25 = 208, and 0 gives 0.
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
				// The party member at the head of the queue acts only if its gauge is full and its
				// HP is above 0. A head value of 4 means the queue slot is empty.
				if (BStats[CombatantNumber[0][0]][18] == 50000
						&& BStats[CombatantNumber[0][0]][4] > 0
						&& CombatantNumber[0][0] != 4) {
					Increment = 0;
					// The target is pushed forward past rows with 0 HP, but never beyond the last
					// enemy row (EnemyCount + 3).
					do {
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& TargetSelect[CombatantNumber[0][0]][0] + 1 < EnemyCount + 4) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}

						Increment++;
					} while (Increment <= 6);
					Increment = 0;
					// If the target still has 0 HP, it falls back to the first living row in index
					// order, which can be a party member.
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
					// Only actions 1 to 3 have a sub-menu, stored at SubActionSelect index action
					// - 1.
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

							// Because && binds tighter than ||, this confirms either an enabled
							// entry for actions 1 and 2, or an item with a count above 0 for
							// action 3.
							if (SubMenuActive == true
									&& (PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]] == true
											&& ActionSelect[CombatantNumber[0][0]][0] >= 1 && ActionSelect[CombatantNumber[0][0]][0] <= 2 || PCInventoryValue[SubActionSelect[CombatantNumber[0][0]][0][2]][0] > 0
											&& ActionSelect[CombatantNumber[0][0]][0] == 3)) {
								TargetSelectActive = true;
							}

							// This runs after the confirm check, so the first Enter only opens the
							// sub-menu and a second Enter confirms.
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
						// and flags it in CombatantNul. For example, [0, 1, 2] becomes [1, 2, 0].
						// This happens only when a second queue slot is filled.
						if (TargetSelectActive == false && SubMenuActive == false
								&& CombatantNumber[0][1] != 4) {
							CombatantBuffer = CombatantNumber[0][0];
							Increment = 0;
							while (Increment < PlayerCount - 1) {
								CombatantNumber[0][Increment] = CombatantNumber[0][Increment + 1];
								CombatantNul[0][Increment] = CombatantNul[0][Increment + 1];
								Increment++;
							}
							CombatantNumber[0][PlayerCount - 1] = CombatantBuffer;
							CombatantNul[0][PlayerCount - 1] = true;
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

							// ActionSelect holds the action [0], the cursor row [1] from 0 to 3,
							// and the scroll [2] from 0 to 1. Action therefore equals row +
							// scroll, from 0 to 4.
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
							// The sub-menu is a grid of 20 entries in two columns, 6 rows visible,
							// with scroll 0 to 4. Up and Down move the entry by 2, one grid row.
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
							// Moving left to an odd entry means the cursor wrapped to the right
							// column of the row above, so the row and scroll move up.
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
							// Moving right to an even entry means the cursor wrapped to the next
							// row, so the row and scroll move down. For example, entry 5 becomes
							// 6.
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

							// The wrap is checked before BStats is indexed, so a negative target
							// is not read.
							if (TargetSelect[CombatantNumber[0][0]][0] < 0) {
								TargetSelect[CombatantNumber[0][0]][0] = 7;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]--;
							}

							Increment++;
						} while (Increment <= 5);

						// Landing on a party row beyond PlayerCount - 1 snaps to the last party
						// member.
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

						// Moving right from a party row that is not in use jumps to row 4, the
						// first enemy.
						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = 4;
						}

					}
				}

				// Enemy Turn
				if (BStats[CombatantNumber[1][0] + 4][18] == 50000 && BStats[CombatantNumber[1][0] + 4][4] > 0) {
					Effect = 0;

					BS_Action = true;
					BS_Animation = true;
					PC_Animation_Type = "Damage";

					// Enemy Target Select
					do {
						// The enemy retries random party indices 0 to PlayerCount - 1 until it
						// finds one with HP above 0. At least one living party member is required,
						// or this loop does not end.
						TargetSelect[CombatantNumber[1][0]][1] = (int) (Math.random() * PlayerCount);
					} while (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] <= 0);
					PCTargetAnimated = TargetSelect[CombatantNumber[1][0]][1];

					// Enemy Normal Attack
					D_Stat[0] = Math.random() * 2 + 1;
					D_Stat[0] = D_Stat[0] * 1000;
					// Each random factor is a whole number from 1000 to 2999, used as thousandths.
					// For example, a stat of 40 with a factor of 1500 gives 40 * 1500 / 1000 = 60.
					I_Stat[0] = (int) D_Stat[0];

					D_Stat[1] = Math.random() * 2 + 1;
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];

					// The attack lands only if the attacker's scaled [11] beats the target's
					// scaled [12]. For example, 60 - 45 = 15 hits, while 0 or less misses with no
					// damage.
					HitChance = ((BStats[CombatantNumber[1][0] + 4][11] * I_Stat[0] / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][12] * I_Stat[1] / 1000)));

					if (HitChance > 0) {

						D_Stat[0] = Math.random() * 2 + 1;
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];

						D_Stat[1] = Math.random() * 2 + 1;
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];

						CriticalChance = (int) (Math.random() * 100 + 1);
						// The roll is 1 to 100, so the critical rate is [16] percent. When the
						// roll equals [16], both branches run and the critical branch below, which
						// runs second, decides the result.
						if (CriticalChance >= BStats[CombatantNumber[1][0] + 4][16] && CriticalChance <= 100) {

							Effect = ((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0] / 1000) - (BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1] / 1000));
						}

						if (CriticalChance >= 1
								&& CriticalChance <= BStats[CombatantNumber[1][0] + 4][16]) {
							D_Stat[2] = Math.random() * 2 + 1;
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							// A critical hit scales attack [7] by a second factor. For example, 40
							// at 1500 gives 60, at 2000 gives 120, and minus defense 30 at 1000
							// the result is 90.
							Effect = ((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0] / 1000) * I_Stat[2] / 1000)
									- (BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1] / 1000);
						}

						// The subtraction lowers HP only when Effect is positive. A zero or
						// negative Effect is reset to 0, so a weak hit never heals the target.
						if ((BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect) < BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							BStats[TargetSelect[CombatantNumber[1][0]][1]][4] = BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect;

						}

						if ((BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect) >= BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							Effect = 0;

						}

					}

					BStats[CombatantNumber[1][0] + 4][18] = 0;
					TargetSelect[0][2] = 1;

					CombatantNul[1][0] = false;

					// HP [4] and [6] of all eight rows are kept between 0 and their maxima [3] and
					// [5].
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

					// Victory needs every enemy row from 4 to EnemyCount + 3 at 0 HP or less.
					if ((EnemyCount == 1 && BStats[4][4] <= 0 || (EnemyCount == 2 && BStats[4][4] <= 0 && BStats[5][4] <= 0) 
							|| (EnemyCount == 3 && BStats[4][4] <= 0
									&& BStats[5][4] <= 0 && BStats[6][4] <= 0)
									|| (EnemyCount == 4 && BStats[4][4] <= 0
											&& BStats[5][4] <= 0 && BStats[6][4] <= 0 && BStats[7][4] <= 0))) {
						Gameplay_Module[3] = false;
						Gameplay_Module[1] = true;

						VictoryBoard = true;
						
							// Exp[4] collects the [17] value of every enemy in the battle.
							Exp[4] = 0;
							Increment = 0;
							while (Increment < EnemyCount) {
								Exp[4] = Exp[4] + BStats[Increment + 4][17];
								Increment++;
							}

							Increment = 0;
							do {

								if (PlayerCount > Increment) {
									// Each member gets an even share of the total, plus 25 percent
									// per ExpBonus point. For example, 250 split among 3 gives 83,
									// and with bonus 2 that is 83 * 150 / 100 = 124. Members at
									// level 99 ([0]) gain nothing.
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

									// Only living members add the share to [1] and subtract it
									// from the remainder [2].
									if (BStats[Increment][4] > 0
											&& BStats[Increment][0] < 99) {
										BStats[Increment][1] = BStats[Increment][1]
												+ Exp[Increment];
										BStats[Increment][2] = BStats[Increment][2]
												- Exp[Increment];

									}
									// This is the percent of [17] already covered. For example,
									// [17] = 200 and [2] = 50 gives 75. [17] must not be 0 for any
									// member up to PlayerCount.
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
						// A reward that matches a stack with a count above 0 adds to it. Otherwise
						// it goes into the first slot whose name is empty or whose count is 0. If
						// all 20 slots are taken, the reward is not stored.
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

						// The old balance and the reward are recorded for the board before they
						// are added. The reward is then zeroed so it is not paid twice.
						VictoryBoardCurrencyStats[0] = Currency;
						VictoryBoardCurrencyStats[1] = CurrencyReward;

						Currency = Currency + CurrencyReward;
						CurrencyReward = 0;
						
						// Any party row whose remainder [2] has reached 0 or less triggers
						// LevelUp.
						if (BStats[0][2] <= 0 || BStats[1][2] <= 0
								|| BStats[2][2] <= 0 || BStats[3][2] <= 0) {
							LevelUpCheck = true;
							LevelUp();
						}
					}
				}
				
				// Run Away (flee)
				if (BS_Animation == false && BS_Flee == true ) {
					// Fleeing ends the battle with no experience or items. The board shows the
					// unchanged stats.
					Gameplay_Module[3] = false;
					Gameplay_Module[1] = true;
						
						VictoryBoard = true;
						BS_Flee = false;
						
						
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
					// Loss needs every party row up to PlayerCount at 0 HP or less.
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

			// This runs only on the call in which the battle ended. Clearing BS_Challenge lets the
			// next encounter roll enemies at random.
			if (Gameplay_Module[3] == false) {
				Music();
				if (BS_Challenge == true) {
					BS_Challenge = false;
				}
			}

			// This is still inside the battle block. The field sprite is restored by facing only
			// on the call that left the battle.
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
			// Input lockout. Each accepted press sets BS_Trigger and TriggerValue 10, and all
			// button handlers then ignore input until this counter reaches 10. The press's own
			// call counts as 1, so no further press is accepted for that call and the next nine.
			// This sits outside the battle block, so the countdown still finishes after the battle
			// has ended.
			Trigger++;
	
			if (Trigger == TriggerValue) {
				BS_Trigger = false;
				
				Trigger = 0;
			}
			
		}

	}
}
