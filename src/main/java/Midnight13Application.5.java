import java.awt.Frame;
import java.awt.Image;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

public class Midnight13Application extends Frame implements KeyListener, WindowListener{

// DECLARE database arrays

	// General graphics
	Image[] PCSprite = new Image[4];
	Image[][] PCGraphics = new Image[1][76];
	/**
	 * Slots 4 to 7 hold the enemy names; slot 8 is filled by each EncounterGeneration call.
	 */
	String[] NameSpace = new String[9];
	/**
	 * Entries 0 to 3 belong to the enemies in battle; entry 4 is filled by each
	 * EncounterGeneration call.
	 */
	Image[] Enemy_Graphics = new Image[5];

	// Dynamic visual effects arrays
	int[][] DisplayEffect = new int[3][8];

	// EXP arrays
	int[] Exp = new int[5];
	/**
	 * Each point adds 25 percent to a PC's EXP share.
	 */
	int[] ExpBonus = new int[4];

	// Currency
	int Currency;
	int CurrencyReward;

	// Inventory reward
	String[] InventoryReward = new String[4];
	String InventoryBuffer;

	// Gameplay state booleans
	boolean[] Gameplay_Module = new boolean[5];
	boolean DirectionNorth;
	boolean DirectionSouth;
	boolean DirectionWest;
	boolean DirectionEast;
	boolean[] Pause = new boolean[2];

	// Battle Module specific booleans
	boolean BS_Enter;
	boolean BS_Cancel;
	boolean BS_Select_Up;
	boolean BS_Select_Down;
	boolean BS_Select_Left;
	boolean BS_Select_Right;
	boolean BS_Enemy_Select;
	boolean BS_Trigger;
	boolean BS_Action;
	boolean BS_Animation;
	boolean BS_Challenge;
	boolean BS_Flee;

	// LEVEL UP boolean
	boolean LevelUpCheck = false;

	// PC targeted by the current NPC animation
	int PCTargetAnimated;

	// PC animation statuses

	/*
	 * 2nd parameter 0 is set when HP is at or below a quarter of max HP,
	 * 2nd parameter 1 is set when HP reaches 0
	 */
	boolean[][] PCStatus = new boolean[4][2];

	// Player controlled character status
	String Player_Direction;
	String PC_Animation_Type;

	// Level variable

	String Level;

	// Battle Module arrays

	// Battle actions and corresponding targets

	/*
	 * Storage format: 0 - acting PC, 1 - selected action, 2 - selected
	 * sub-action, 3 - target ID number (0-7)
	 */
	int[] BattleAction = new int[4];

	// Trigger variables

	int Trigger;

	/**
	 * The number of calls a handled key blocks further input.
	 */
	int TriggerValue;

	// Combatant selection arrays

	/*
	 * Storage format: 1st parameter designates Player/NPC Turn: 0 = Player Turn
	 * 1 = NPC Turn 2nd parameter designates turn order
	 * 
	 * A value of 4 means no combatant
	 */
	int[][] CombatantNumber = new int[2][4];

	// Combatant null array

	boolean[][] CombatantNul = new boolean[2][4];

	// Combatant number swap variable

	int CombatantBuffer;

	// Target selection arrays

	/*
	 * Storage format: 1st parameter designates player ID number parameters 0-3
	 * 2nd parameter: 0 - target cursor, 1 - PC targeted by an NPC,
	 * 2 - NPC animation toggle
	 */
	int[][] TargetSelect = new int[4][3];

	// Target selection active boolean

	boolean TargetSelectActive;

	// Action selection submenu active boolean

	boolean SubMenuActive;

	// Action selection arrays

	/*
	 * Storage format: 1st parameter designates player ID number parameters 0-3
	 * 2nd parameter: 0 - selected action, 1 and 2 - cursor position
	 */
	int[][] ActionSelect = new int[4][3];

	// Sub-Action selection arrays

	/*
	 * Storage format: 1st parameter designates player ID number parameters 0-3
	 * 2nd parameter designates parent action 3rd parameter designates sub-menu
	 * option selected by player
	 */
	int[][][] SubActionSelect = new int[4][3][3];

	// PC sub-action active arrays

	boolean PCSubActionActive[][][] = new boolean[4][3][20];

	// PC-specific inventory array

	String[][] PCInventoryName = new String[20][2];
	/**
	 * Column 0 is the item count; a count of 0 marks the slot as free.
	 */
	int[][] PCInventoryValue = new int[20][3];
	boolean[] PCInventoryCheck = new boolean[4];

	// Miscellaneous variables

	int Battle_Counter;

	int HitChance;

	int CriticalChance;

	int Effect;

	int PlayerCount;

	int EnemyCount;

	int Increment;

	/**
	 * Random factors in thousandths, from 1000 to 2999.
	 */
	int[] I_Stat = new int[3];

	double[] D_Stat = new double[3];

	// Coordinate arrays

	/*
	 * Storage format: 1st parameter designates entity, 2nd parameter
	 * designates X-Axis 0 Y-Axis 1
	 */
	int[][] Coordinates = new int[12][2];

	// Instance of Encounter class

	Encounter EncounterInstance = new Encounter();

	// Instance of BattleAction class

	BattleAction BattleActionInstance = new BattleAction();

	// Instance of Inventory class

	Inventory InventoryInstance = new Inventory();

	// Statistic arrays and buffers

	/*
	 * Storage format: 1st parameter designates entity (0-3 players, 4-7
	 * enemies)
	 * 
	 * 2nd parameter: 0 Level, 1 Experience, 2 Experience left to next level,
	 * 3 Max HP, 4 Current HP, 5 Max MP, 6 Current MP, 7 Attack, 8 Defense,
	 * 11 Accuracy, 12 Evasion, 15 Turn Rate, 16 Critical Rate, 17 EXP value,
	 * 18 Turn Counter, 19 Turn Counter increase rate
	 */
	int BStats[][] = new int[9][20];

	// Temporary statistics arrays (used only during battle)

	int[] BStatsBuffer = new int[19];

	// Progress Bar Width value

	int[] ProgressBar = new int[4];

	// Level-Up board boolean
	boolean VictoryBoard;

	// Post-Battle statistics display
	/*
	* Storage order:
	* 1st Parameter represents Party Member (0-3)
	* 2nd Parameter follows the order: 0 	Level
	* 												1		Original EXP Value
	* 												2		Experience left to next level
	* 												3		Experience to New Level
	* 												4     EXP earned
	*/
	int[][] VictoryBoardStats = new int[4][6];

	// Post-Battle currency display
	/*
	* Storage order:
	* 1st Parameter follows the order: 0 	Original Currency Value
	* 												  1		Currency Rewarded
	*/
	int[] VictoryBoardCurrencyStats = new int[2];

	// Post-Battle inventory display
	String[] VictoryBoardInventoryStats = new String[4];

	/**
	 * Runs one step of the random-encounter check and of the battle. It consumes the BS_ input
	 * flags and the turn counters. Gameplay_Module index 1 is walking, 3 is battle and 4 follows
	 * party defeat.
	 */
	public void Battle_System()
	{
		if (Gameplay_Module[1] == true)
		{
			if (Level == "1-1" || Level == "1-2" || Level == "1-3")
			{
				// The roll is 1 to 100, so each call while walking in these levels starts a battle
				// with a chance of 1 in 100.
				Battle_Counter = (int) (Math.random() * 100 + 1);
				if (Battle_Counter == 100) {
					// CALL encounter initialization
					Gameplay_Module[1] = false;
					Gameplay_Module[3] = true;
					BS_Enemy_Select = true;
					Music();
					// RESET Movement
					DirectionNorth = false;
					DirectionSouth = false;
					DirectionWest = false;
					DirectionEast = false;
				}

			}
		}

		if (Gameplay_Module[3] == true)
		{
			// Cleared at once, so the setup below runs only on the first call of each battle.
			if (BS_Enemy_Select) {

				BS_Enemy_Select = false;

				// Set each player character's sprite and position based on their
				// current state
				for (Increment = 0; Increment <= 3; Increment++) {
					if (PCStatus[Increment][0] == false && PCStatus[Increment][1] == false) {
						// The three blocks run in order in the same pass, so a status set by one
						// block is seen by the blocks after it. The quarter test uses integer
						// division: with max HP 10 the limit is 2, so HP 2 already counts as low.
						if (BStats[Increment][4] > BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][10];
						}
						if (BStats[Increment][4] <= BStats[Increment][3] / 4) {
							PCSprite[Increment] = PCGraphics[0][68];
							// Rows 4 to 7 of Coordinates hold the PC battle positions. Low HP
							// moves the sprite 4 left, and 0 HP moves it further left. The blocks
							// below move it back when HP recovers.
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

					if (PCStatus[Increment][0] == true && PCStatus[Increment][1] == false) {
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

					if (PCStatus[Increment][0] == true && PCStatus[Increment][1] == true) {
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
					// Set player cursor default position
					TargetSelect[Increment][0] = 4;
					TargetSelect[Increment][1] = 0;
					TargetSelect[Increment][2] = 0;

					// Set default action selected
					ActionSelect[Increment][0] = 0;
					ActionSelect[Increment][1] = 0;
					ActionSelect[Increment][2] = 0;

					// Set default sub-menu action selected
					SubActionSelect[Increment][0][0] = 0;
					SubActionSelect[Increment][0][1] = 0;
					SubActionSelect[Increment][0][2] = 0;
					SubActionSelect[Increment][1][0] = 0;
					SubActionSelect[Increment][1][1] = 0;
					SubActionSelect[Increment][1][2] = 0;
					SubActionSelect[Increment][2][0] = 0;
					SubActionSelect[Increment][2][1] = 0;
					SubActionSelect[Increment][2][2] = 0;

					// Set default combatant numbers
					CombatantNumber[0][Increment] = 4;
					CombatantNumber[1][Increment] = 4;

					// Set default combatant null toggles
					CombatantNul[0][Increment] = false;
					CombatantNul[1][Increment] = false;
					
					// Set EXP & EXP Bonus to 0
					Exp[Increment] = 0;
					ExpBonus[Increment] = 0;
					
					// Set InventoryReward String to ""
					InventoryReward[Increment] = "";

				}

				// Set default damage animation to 0
				for (Increment = 0; Increment <= 7; Increment++) {
					DisplayEffect[1][Increment] = 0;
				}

				// Set default status
				BS_Action = false;
				TargetSelectActive = false;
				SubMenuActive = false;
				Pause[0] = false;
				Pause[1] = false;
				BS_Animation = false;
				PC_Animation_Type = null;
				BS_Trigger = false;
				Trigger = 0;
				
				// Random enemy party is skipped in challenge battles
				if (BS_Challenge == false)
				{
					// Remove NPCs
					for (Increment = 0; Increment <= 3; Increment++) {
						// This uses EnemyCount from the previous battle, so it has to run before
						// EnemyCount is rolled again below.
						if (Increment < EnemyCount) {
							BStats[Increment + 4][4] = 0;
						}
					}

					// Generate a random number that is at least 1 and no more than 4
					// Generate enemy party based on regional battles
					EnemyCount = (int) (Math.random() * 4 + 1);
					if (EnemyCount >= 1) {
						// Each EncounterGeneration call refills the shared buffers (BStatsBuffer,
						// NameSpace[8], Enemy_Graphics[4], InventoryBuffer). They must be copied
						// into this enemy's slots before the next call.
						EncounterInstance.EncounterGeneration();
						NameSpace[4] = NameSpace[8];
						BStats[4][3] = BStatsBuffer[3];
						// Current HP and MP start equal to their maximums. Level and experience
						// columns 0 to 2 are not copied.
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
						InventoryReward[0]=InventoryBuffer;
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
						InventoryReward[1]=InventoryBuffer;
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
						InventoryReward[2]=InventoryBuffer;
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
						InventoryReward[3]=InventoryBuffer;
					}
				}
				// In a challenge battle, EnemyCount and the enemy rows are left as they are; only
				// EncounterGeneration runs.
				if (BS_Challenge == true)
				{
					EncounterInstance.EncounterGeneration();
				}
				// Shifts empty reward slots to the end so the filled ones come first. Example: "",
				// A, "", B becomes "", A, B, "" and then A, B, "", "".
				if (InventoryReward[0] == "" || InventoryReward[1] == "" || InventoryReward[2] == "")
				{
					if (InventoryReward[2] == "")
					{
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
					if (InventoryReward[1] == "")
					{
						InventoryReward[1] = InventoryReward[2];
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
					if (InventoryReward[0] == "")
					{
						InventoryReward[0] = InventoryReward[1];
						InventoryReward[1] = InventoryReward[2];
						InventoryReward[2] = InventoryReward[3];
						InventoryReward[3] = "";
					}
				}

				// Set starting turn positions and turn rates
				for (Increment = 0; Increment < PlayerCount; Increment++) {
					// Pick random position in turn queue
					BStats[Increment][18] = (int) ((Math.random() * 50000) + 1);
					BStats[Increment][19] = 0;
					// Each point of turn rate adds 100 divided by its position, so higher rates
					// give less and less extra speed. With integer division a turn rate of 3 gives
					// 100 + 50 + 33 = 183, and a rate of 0 leaves the increase rate at 0.
					for (int IncreaseRateIncrement = 1; IncreaseRateIncrement <= BStats[Increment][15]; IncreaseRateIncrement++) {
						BStats[Increment][19] = BStats[Increment][19] + (100 / IncreaseRateIncrement);
					}
				}
				for (Increment = 0; Increment < EnemyCount; Increment++) {
					// Pick random position in turn queue
					BStats[Increment + 4][18] = (int) ((Math.random() * 50000) + 1);
					BStats[Increment + 4][19] = 0;
					for (int IncreaseRateIncrement = 1; IncreaseRateIncrement <= BStats[Increment + 4][15]; IncreaseRateIncrement++) {
						BStats[Increment + 4][19] = BStats[Increment + 4][19] + (100 / IncreaseRateIncrement);
					}
				}
			}
			if (!Pause[0] && !Pause[1]) {
				// PC's turn
				if (BStats[CombatantNumber[0][0]][18] == 50000
						&& BStats[CombatantNumber[0][0]][4] > 0
						&& CombatantNumber[0][0] != 4) {
					// Move the target cursor off defeated targets
					for (Increment = 0; Increment <= 6; Increment++) {
						// Steps the cursor forward past targets at 0 HP, but never beyond the last
						// enemy present (EnemyCount + 4). If it still rests on a target at 0 HP,
						// the next loop moves it to the first living combatant from 0 to 7.
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& TargetSelect[CombatantNumber[0][0]][0] + 1 < EnemyCount + 4) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}
					}
					for (Increment = 0; Increment <= 7; Increment++) {
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0
								&& BStats[Increment][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0] = Increment;
						}
					}
					
					// Generate BattleAction array information to be sent to
					// BattleActionGeneration method
					BattleAction[0] = CombatantNumber[0][0];
					BattleAction[1] = ActionSelect[CombatantNumber[0][0]][0];
					// The sub-action applies only to actions 1 to 3, and those actions use parent
					// rows 0 to 2. For other actions, BattleAction[2] keeps whatever it held
					// before.
					if (BattleAction[1] >= 1 && BattleAction[1] <= 3) {
						BattleAction[2] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0];
					}
					BattleAction[3] = TargetSelect[CombatantNumber[0][0]][0];
					BattleActionInstance.BattleActionGeneration();
					// Finalize input for action
					if (BS_Enter && !BS_Trigger) {
						BS_Enter = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (ActionSelect[CombatantNumber[0][0]][0] == 0) {
							TargetSelectActive = true;
						}
						if (ActionSelect[CombatantNumber[0][0]][0] >= 1
								&& ActionSelect[CombatantNumber[0][0]][0] <= 3) {
							// This test comes before the submenu is opened, so one Enter cannot
							// open both the submenu and target selection. Targeting opens for
							// actions 1 and 2 only if the chosen entry is active, and for action 3
							// only if the item count is above 0.
							if (SubMenuActive
									&& ((PCSubActionActive[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]]
											&& ActionSelect[CombatantNumber[0][0]][0] >= 1 && ActionSelect[CombatantNumber[0][0]][0] <= 2) || (PCInventoryValue[SubActionSelect[CombatantNumber[0][0]][0][2]][0] > 0 && ActionSelect[CombatantNumber[0][0]][0] == 3))) {
								TargetSelectActive = true;
							}
							if (!SubMenuActive) {
								SubMenuActive = true;
							}
						}
					}
					// Cancel: back out of a menu, or pass the turn to the next PC
					if (BS_Cancel && !BS_Trigger) {
						BS_Cancel = false;
						BS_Trigger = true;
						TriggerValue = 10;
						if (!TargetSelectActive
								&& !SubMenuActive
								&& CombatantNumber[0][1] != 4) {
							// Cancel with no menu open passes the turn when another PC is queued.
							// Example with three PCs: order 0, 1, 2 becomes 1, 2, 0, and the moved
							// PC is flagged in CombatantNul.
							CombatantBuffer = CombatantNumber[0][0];
							for (Increment = 0; Increment < PlayerCount - 1; Increment++) {
								CombatantNumber[0][Increment] = CombatantNumber[0][Increment + 1];
								CombatantNul[0][Increment] = CombatantNul[0][Increment + 1];
							}

							// Move the current PC to the end of the turn order
							CombatantNumber[0][PlayerCount - 1] = CombatantBuffer;
							CombatantNul[0][PlayerCount - 1] = true;
						}
						if ((ActionSelect[CombatantNumber[0][0]][0] == 0 || ActionSelect[CombatantNumber[0][0]][0] == 4)
								&& TargetSelectActive) {
							TargetSelectActive = false;
						}
						if (ActionSelect[CombatantNumber[0][0]][0] >= 1
								&& ActionSelect[CombatantNumber[0][0]][0] <= 3) {
							if (SubMenuActive && !TargetSelectActive) {
								SubMenuActive = false;
							}
							if (TargetSelectActive) {
								TargetSelectActive = false;
							}
						}
					}

					if (BS_Select_Up && !BS_Trigger && !TargetSelectActive) {
						BS_Select_Up = false;
						BS_Trigger = true;
						TriggerValue = 10;

						// Action cursor: [1] is the visible row (0 to 3), [2] is the scroll offset
						// (0 or 1), and [0] = [1] + [2] is the action (0 to 4). Moving up from row
						// 0 scrolls instead of moving the row.
						if (!SubMenuActive) {
							if (ActionSelect[CombatantNumber[0][0]][1] == 0
									&& ActionSelect[CombatantNumber[0][0]][2] != 0) {
								ActionSelect[CombatantNumber[0][0]][0]--;
								ActionSelect[CombatantNumber[0][0]][2]--;
							}
							if (ActionSelect[CombatantNumber[0][0]][1] >= 1) {
								ActionSelect[CombatantNumber[0][0]][0]--;
								ActionSelect[CombatantNumber[0][0]][1]--;
							}
						}
						// The submenu is a grid of two columns, with [0] = 2 * row + column for
						// entries 0 to 19. [1] is the visible row (0 to 5) and [2] is the scroll
						// offset (0 to 4). Up and down move [0] by 2.
						if (SubMenuActive) {
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] >= 2) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] - 2;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 0
									&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 0) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]--;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] >= 1) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]--;
							}
						}
					}

					if (BS_Select_Down && !BS_Trigger && !TargetSelectActive) {
						BS_Select_Down = false;
						BS_Trigger = true;
						TriggerValue = 10;

						// Moving down from row 3 scrolls once. Example: row 3 with offset 0 is
						// action 3; Down gives action 4 with offset 1.
						if (!SubMenuActive) {
							if (ActionSelect[CombatantNumber[0][0]][1] == 3
									&& ActionSelect[CombatantNumber[0][0]][2] != 1 && !SubMenuActive) {
								ActionSelect[CombatantNumber[0][0]][0]++;
								ActionSelect[CombatantNumber[0][0]][2]++;
							}
							if (ActionSelect[CombatantNumber[0][0]][1] <= 2 && !SubMenuActive) {
								ActionSelect[CombatantNumber[0][0]][0]++;
								ActionSelect[CombatantNumber[0][0]][1]++;
							}
						}
						if (SubMenuActive) {
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] <= 17) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] = SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] + 2;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 5
									&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 4) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]++;
							}
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] <= 4) {
								SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]++;
							}
						}
					}
					if (BS_Select_Left && !BS_Trigger && !TargetSelectActive && SubMenuActive) {
						BS_Select_Left = false;
						BS_Trigger = true;
						TriggerValue = 10;

						// Moving left onto an odd index means the cursor wrapped to the right
						// column of the row above, so the row moves up as well.
						if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] >= 1) {
							SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]--;
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 1) {
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 0
										&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 0) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]--;
								}
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] >= 1) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]--;
								}
							}
						}
					}
					if (BS_Select_Right && !BS_Trigger && !TargetSelectActive && SubMenuActive) {
						BS_Select_Right = false;
						BS_Trigger = true;
						TriggerValue = 10;

						if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] <= 18) {
							SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0]++;
							// Moving right onto an even index starts the next row, so the row
							// moves down as well.
							if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][0] % 2 == 0) {
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] == 5
										&& SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2] != 4) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][2]++;
								}
								if (SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1] <= 4) {
									SubActionSelect[CombatantNumber[0][0]][ActionSelect[CombatantNumber[0][0]][0] - 1][1]++;
								}
							}
						}
					}
					if (BS_Select_Left && !BS_Trigger && TargetSelectActive) {
						BS_Select_Left = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// The cursor steps left only from a living target, wraps from 0 to 7, and
						// skips up to six targets at 0 HP. A PC slot beyond PlayerCount snaps to
						// the last PC.
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0]--;
						}
						for (Increment = 0; Increment <= 5; Increment++) {
							if (TargetSelect[CombatantNumber[0][0]][0] < 0) {
								TargetSelect[CombatantNumber[0][0]][0] = 7;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]--;
							}
						}
						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = PlayerCount - 1;
						}
					}
					if (BS_Select_Right && !BS_Trigger && TargetSelectActive) {
						BS_Select_Right = false;
						BS_Trigger = true;
						TriggerValue = 10;
						// Same as moving left, but it wraps from 7 to 0, and an unused PC slot
						// jumps to 4, the first enemy.
						if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] >= 1) {
							TargetSelect[CombatantNumber[0][0]][0]++;
						}
						for (Increment = 0; Increment <= 5; Increment++) {
							if (TargetSelect[CombatantNumber[0][0]][0] > 7) {
								TargetSelect[CombatantNumber[0][0]][0] = 0;
							}
							if (BStats[TargetSelect[CombatantNumber[0][0]][0]][4] == 0) {
								TargetSelect[CombatantNumber[0][0]][0]++;
							}
						}
						if (TargetSelect[CombatantNumber[0][0]][0] <= 3
								&& TargetSelect[CombatantNumber[0][0]][0] > PlayerCount - 1) {
							TargetSelect[CombatantNumber[0][0]][0] = 4;
						}
					}
				}
				// NPC turn
				if (BStats[CombatantNumber[1][0] + 4][18] == 50000
						&& BStats[CombatantNumber[1][0] + 4][4] > 0) {
					Effect = 0;
					BS_Action = true;
					BS_Animation = true;
					// Start damage animation
					PC_Animation_Type = "Damage";

					// Pick a random living PC as target
					do {
						// Retries until it hits a living PC from 0 to PlayerCount - 1. At least
						// one PC must have HP above 0 whenever an NPC acts, or this loop never
						// ends.
						TargetSelect[CombatantNumber[1][0]][1] = (int) (Math
								.random() * PlayerCount);
					} while (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] <= 0);

					// PC shown in the damage animation
					PCTargetAnimated = TargetSelect[CombatantNumber[1][0]][1];

					// Begin attack
					// Hit chance

					D_Stat[0] = Math.random() * 2 + 1;
					D_Stat[0] = D_Stat[0] * 1000;
					I_Stat[0] = (int) D_Stat[0];
					D_Stat[1] = Math.random() * 2 + 1;
					D_Stat[1] = D_Stat[1] * 1000;
					I_Stat[1] = (int) D_Stat[1];

					// Accuracy and evasion are each scaled by their own random factor of 1000 to
					// 2999 thousandths before the subtraction, and the attack lands only on a
					// positive result. Example: accuracy 50 at 1500 gives 75, evasion 40 at 2000
					// gives 80, so HitChance is -5 and the attack misses.
					HitChance = (((BStats[CombatantNumber[1][0] + 4][11] * I_Stat[0]) / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][12] * I_Stat[1]) / 1000));
					if (HitChance > 0) { // IF ATTACK LANDS
						D_Stat[0] = Math.random() * 2 + 1;
						D_Stat[0] = D_Stat[0] * 1000;
						I_Stat[0] = (int) D_Stat[0];
						D_Stat[1] = Math.random() * 2 + 1;
						D_Stat[1] = D_Stat[1] * 1000;
						I_Stat[1] = (int) D_Stat[1];
						// CriticalChance runs from 1 to 100. A roll equal to the critical rate
						// meets both conditions below; the critical branch runs second, so its
						// Effect wins. A rate of 100 therefore always crits.
						CriticalChance = (int) (Math.random() * 100 + 1);
						if (CriticalChance >= BStats[CombatantNumber[1][0] + 4][16]
								&& CriticalChance <= 100) // NORMAL HIT
						{
							Effect = (((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0]) / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1]) / 1000));
						}
						if (CriticalChance >= 1
								&& CriticalChance <= BStats[CombatantNumber[1][0] + 4][16]) // CRITICAL HIT
						{
							D_Stat[2] = Math.random() * 2 + 1;
							D_Stat[2] = D_Stat[2] * 1000;
							I_Stat[2] = (int) D_Stat[2];
							// On a critical, attack is scaled twice, by I_Stat[0] and then by
							// I_Stat[2], before defense is subtracted. Example: attack 40 at 2000
							// gives 80, then at 1500 gives 120; defense 30 at 1000 leaves 90
							// damage.
							Effect = ((((BStats[CombatantNumber[1][0] + 4][7] * I_Stat[0]) / 1000 * I_Stat[2]) / 1000) - ((BStats[TargetSelect[CombatantNumber[1][0]][1]][8] * I_Stat[1]) / 1000));
						}
						// EFFECT OF ATTACK
						if (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect < BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							BStats[TargetSelect[CombatantNumber[1][0]][1]][4] = BStats[TargetSelect[CombatantNumber[1][0]][1]][4]
									- Effect;
						}
						// A zero or negative Effect leaves HP unchanged and is stored as 0 instead
						// of as a negative value.
						if (BStats[TargetSelect[CombatantNumber[1][0]][1]][4] - Effect >= BStats[TargetSelect[CombatantNumber[1][0]][1]][4]) {
							Effect = 0;
						}
					}
					// Puts the enemy back at the start of its turn queue; a turn comes up when the
					// counter is exactly 50000.
					BStats[CombatantNumber[1][0] + 4][18] = 0;
					// Sets the NPC animation toggle (column 2 of TargetSelect).
					TargetSelect[0][2] = 1;
					CombatantNul[1][0] = false;

					// Clamp HP and MP between 0 and their maximums

					for (Increment = 0; Increment <= 7; Increment++) {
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
					}
				}

				// Condition check for ending battle through enemy defeat
				if (BS_Animation == false && ((EnemyCount == 1 && BStats[4][4] <= 0)
						|| (EnemyCount == 2 && BStats[4][4] <= 0 && BStats[5][4] <= 0)
						|| (EnemyCount == 3 && BStats[4][4] <= 0 && BStats[5][4] <= 0 && BStats[6][4] <= 0)
						|| (EnemyCount == 4 && BStats[4][4] <= 0 && BStats[5][4] <= 0 && BStats[6][4] <= 0 && BStats[7][4] <= 0))) {
					// Victory is checked only after the attack animation has finished
					// (BS_Animation is false).
					Gameplay_Module[3] = false;
					Gameplay_Module[1] = true;
					// Set level-up board to true
					VictoryBoard = true;
					// Sum the EXP of all enemies
					Exp[4] = 0;

					for (Increment = 0; Increment < EnemyCount; Increment++) {
						Exp[4] = Exp[4] + BStats[Increment + 4][17];
					}
					for (Increment = 0; Increment <= 3; Increment++) {
						if (PlayerCount > Increment) {
							// The enemy EXP total is split evenly, and each ExpBonus point adds 25
							// percent. Example: 90 EXP across 3 PCs is 30 each; with a bonus of 2
							// that is 30 * 150 / 100 = 45.
							Exp[Increment] = ((Exp[4] / PlayerCount) * (100 + (ExpBonus[Increment] * 25))) / 100;
							// No EXP at the maximum level
							if (BStats[Increment][0] == 99) {
								// A PC at level 99 earns nothing, and the board shows 0 for it.
								Exp[Increment] = 0;
							}
							// Pass onto statistics array
							// Original statistic values placed as follows

							VictoryBoardStats[Increment][0] = BStats[Increment][0];
							VictoryBoardStats[Increment][1] = BStats[Increment][1];
							VictoryBoardStats[Increment][2] = BStats[Increment][2];
							VictoryBoardStats[Increment][3] = BStats[Increment][17];
							VictoryBoardStats[Increment][4] = Exp[Increment];

							// Only PCs still standing receive the EXP, but the victory board still
							// shows the share for downed PCs.
							if (BStats[Increment][4] > 0) {
								// No EXP receipt at the maximum level
								if (BStats[Increment][0] < 99) {
									BStats[Increment][1] = BStats[Increment][1]
											+ Exp[Increment];
									BStats[Increment][2] = BStats[Increment][2]
											- Exp[Increment];
								}
							}
							// Percentage of the current level already earned. Example: 200 needed
							// with 50 left gives (20000 - 5000) / 200 = 75. BStats[i][17] must be
							// nonzero for every party member, or the division throws.
							ProgressBar[Increment] = ((BStats[Increment][17] * 100) - (BStats[Increment][2] * 100))
									/ BStats[Increment][17];
						}
					}

					for (Increment = 0; Increment <= 5; Increment++) {
						DisplayEffect[1][Increment] = 0;
					}

					// Add the rewarded items to the inventory: stack onto a held
					// item of the same name, otherwise take the first free slot

					for (Increment = 0; Increment <= 3; Increment++) {
						// A true PCInventoryCheck flag means that reward is not yet placed.
						// Rewards are handled in order 0 to 3, so a second copy of one item stacks
						// onto the slot the first copy just took.
						PCInventoryCheck[Increment] = true;
						VictoryBoardInventoryStats[Increment]=InventoryReward[Increment];
					}
					Increment = 0;

					while (Increment <= 19) {
						// A reward stacks only onto a slot with a count above 0. A slot whose
						// count is 0 counts as free, whatever name it holds.
						if (PCInventoryName[Increment][0] == InventoryReward[0]
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}

					if (PCInventoryCheck[0]) {
						for (Increment = 0; Increment <= 19; Increment++) {
							// An empty reward is never placed. The check flag stops the item after
							// the first free slot.
							if ((PCInventoryName[Increment][0] == "" || 
									PCInventoryValue[Increment][0] == 0)
									&& InventoryReward[0] != ""
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] = InventoryReward[0];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
						}
					}
					

					for (Increment = 0; Increment <= 19; Increment++) {
						if (PCInventoryName[Increment][0] == InventoryReward[1]
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[1] = false;
						}
					}

						if (PCInventoryCheck[1]) {
							for (Increment = 0; Increment <= 19; Increment++) {
								if ((PCInventoryName[Increment][0] == "" || 
										PCInventoryValue[Increment][0] == 0) && 
										InventoryReward[1] != "" && 
										PCInventoryCheck[1]) {
									PCInventoryName[Increment][0] = InventoryReward[1];
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[1] = false;
								}
							}
						}

					for (Increment = 0; Increment <= 19; Increment++) {
						if (PCInventoryName[Increment][0] == InventoryReward[2]
									&& PCInventoryValue[Increment][0] > 0) {
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[2] = false;
							}
						}

					if (PCInventoryCheck[2]) {
						for (Increment = 0; Increment <= 19; Increment++) {
							if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
									&& InventoryReward[2] != ""
									&& PCInventoryCheck[2]) {
								PCInventoryName[Increment][0] = InventoryReward[2];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[2] = false;
							}
						}
					}

							for (Increment = 0; Increment <= 19; Increment++) {
								if (PCInventoryName[Increment][0] == InventoryReward[3]
										&& PCInventoryValue[Increment][0] > 0) {
									PCInventoryValue[Increment][0]++;
									PCInventoryCheck[3] = false;
								}
							}

							if (PCInventoryCheck[3]) {
								for (Increment = 0; Increment <= 19; Increment++) {
									if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0)
											&& InventoryReward[3] != ""
											&& PCInventoryCheck[3]) {
										PCInventoryName[Increment][0] = InventoryReward[3];
										PCInventoryValue[Increment][0]++;
										PCInventoryCheck[3] = false;
									}
								}
							}

					// Inventory Generation Instance
					InventoryInstance.InventoryGeneration();
					
					// Add the currency reward
					VictoryBoardCurrencyStats[0]=Currency;
					VictoryBoardCurrencyStats[1]=CurrencyReward;
					Currency += CurrencyReward;
					// Cleared after payment, so the same reward is not paid again at the next
					// victory.
					CurrencyReward = 0;
					
					// Experience Check for Level Up
					if (BStats[0][2] <= 0 || BStats[1][2] <= 0 || BStats[2][2] <= 0
							|| BStats[3][2] <= 0) {
						// Any of the four party rows with no EXP left triggers the level-up,
						// whatever the value of PlayerCount.
						LevelUpCheck = true;
						LevelUp();
					}
				}
				// Condition check for fleeing battle
				if (BS_Animation == false && BS_Flee == true) {
					Gameplay_Module[3] = false;
					Gameplay_Module[1] = true;
					// Set level-up board to true
					VictoryBoard = true;
					BS_Flee = false;

					for (Increment = 0; Increment <= 3; Increment++) {
						// Pass onto statistics array
						// Original statistic values placed as follows
						VictoryBoardStats[Increment][0] = BStats[Increment][0];
						VictoryBoardStats[Increment][1] = BStats[Increment][1];
						VictoryBoardStats[Increment][2] = BStats[Increment][2];
						VictoryBoardStats[Increment][3] = BStats[Increment][17];
						VictoryBoardInventoryStats[Increment] = "";
						}
					}
				// Condition check for ending battle through heroes incapacitation
				if (BS_Animation == false && ((PlayerCount == 1 && BStats[0][4] <= 0)
						|| (PlayerCount == 2 && BStats[0][4] <= 0 && BStats[1][4] <= 0)
						|| (PlayerCount == 3 && BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0)
						|| (PlayerCount == 4 && BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0 && BStats[3][4] <= 0))) {
					Gameplay_Module[3] = false;
					Gameplay_Module[4] = true;
				}
			}
			
			// This is inside the battle branch, so it runs once, on the call in which the battle
			// ended by victory, flight or defeat.
			if (Gameplay_Module[3] == false)
			{
				Music();
				// Challenge mode ends with the battle
				if (BS_Challenge == true)
				{
					BS_Challenge = false;
				}
			}
			if (Gameplay_Module[1] == true)
			{
				// Restore the walking sprite for the facing direction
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

		// Each handled key sets BS_Trigger with TriggerValue 10. Further input is ignored until
		// this counter has run on 10 calls, counting the call that took the key.
		if (BS_Trigger) {
			Trigger++;
			if (Trigger == TriggerValue) {
				BS_Trigger = false;
				Trigger = 0;
			}
		}
	}
}
