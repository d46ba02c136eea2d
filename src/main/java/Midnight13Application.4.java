import java.awt.Frame;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

/**
 * The menu state lives in plain fields. Each call to Menu_System consumes at most one pending
 * input flag and changes them.
 */
public class Midnight13Application extends Frame implements KeyListener, WindowListener {
	/**
	 * Menu_System reads and writes indices 1, 2 and 4 only. While index 2 is set the menu runs;
	 * leaving hands over to 1, and a finished battle hands over to 4.
	 */
	boolean[] Gameplay_Module = new boolean[5];
	boolean MS_Enter;
	boolean MS_Cancel;
	boolean MS_Select_Up;
	boolean MS_Select_Down;
	boolean MS_Select_Left;
	boolean MS_Select_Right;
	boolean MS_Trigger;
	/**
	 * Index 0 is the top entry (0..4), 1 the character, 2 the row in the second level, 3 the grid
	 * slot (0..19), and 4 the target character or second swap slot.
	 */
	int[] MenuSelect = new int[5];
	/**
	 * Menu levels open in index order, and the deepest true entry is the level currently receiving
	 * input.
	 */
	boolean[] MenuActive = new boolean[4];
	int[] BattleAction = new int[4];
	int Trigger;
	int TriggerValue;
	boolean[][][] PCSubActionActive = new boolean[4][3][20];
	String[][] PCInventoryName = new String[20][2];
	int[][] PCInventoryValue = new int[20][3];
	boolean[] PCInventoryCheck = new boolean[4];
	String PCInventoryBufferName;
	int PCInventoryBufferValue;
	String[][] PCEquipmentName = new String[4][3];
	/**
	 * Indexed by character, then slot (0 weapon, 1 armour, 2 shield), then 0 for the additive
	 * bonus and 1 for the percent multiplier.
	 */
	int[][][] PCEquipmentValue = new int[4][3][2];

	int PlayerCount;

	int Increment;
	BattleAction BattleActionInstance = new BattleAction();
	Inventory InventoryInstance = new Inventory();
	int[][] BStats = new int[9][20];
	/**
	 * Base values for BStats columns 7 and 8. Recomputing from these keeps repeated equips from
	 * stacking.
	 */
	int[][] BStatsStore = new int[4][2];
	
	/**
	 * Input order is Enter, Cancel, Up, Down, Left, Right. The first one handled sets MS_Trigger,
	 * which blocks the rest, so later flags wait for the lock to expire.
	 */
	public void Menu_System() {
		// Cancel or top entry 4 with no level open leaves the menu. The reset at the end then
		// zeroes all selection.
		if (MenuActive[0] == false && MenuActive[1] == false 
				&& MenuActive[2] == false && MenuActive[3] == false 
				&& (MS_Cancel || MS_Enter && MenuSelect[0] == 4) && MS_Trigger == false) {
			Gameplay_Module[2] = false;
			Gameplay_Module[1] = true;
		}
		
		// Checks run from the deepest level outward, so a press opens at most one level. A shallow
		// opener placed first would cascade through several levels.
		if (MS_Enter && MS_Trigger == false) {
			MS_Trigger = true;
			TriggerValue = 10;
			// BattleAction takes character, action row, sub-action slot and target from
			// MenuSelect[1..4].
			if (MenuActive[3] && MenuSelect[0] == 1 
					&& MenuSelect[2] >= 1 && MenuSelect[2] <= 3) {
				BattleAction[0] = MenuSelect[1];
				BattleAction[1] = MenuSelect[2];
				BattleAction[2] = MenuSelect[3];
				BattleAction[3] = MenuSelect[4];
				BattleActionInstance.BattleActionGeneration();
				InventoryInstance.InventoryGeneration();
				// Battle over check
				if (PlayerCount == 1 && BStats[0][4] <= 0 
						|| PlayerCount == 2 && BStats[0][4] <= 0 && BStats[1][4] <= 0
						|| PlayerCount == 3 && BStats[0][4] <= 0 && BStats[1][4] <= 0
						&& BStats[2][4] <= 0 
						|| PlayerCount == 4 && BStats[0][4] <= 0 && BStats[1][4] <= 0
								&& BStats[2][4] <= 0 && BStats[3][4] <= 0) {
					// Because && binds tighter than ||, only rows 0 to PlayerCount-1 are tested. A
					// PlayerCount outside 1..4 never ends the battle here.
					Gameplay_Module[2] = false;
					Gameplay_Module[4] = true;
				}
			}
			// Item use is sent as action row 3, with MenuSelect[3] as the slot and MenuSelect[4]
			// as the target.
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 0) {
				BattleAction[0] = MenuSelect[1];
				BattleAction[1] = 3;
				BattleAction[2] = MenuSelect[3];
				BattleAction[3] = MenuSelect[4];
				BattleActionInstance.BattleActionGeneration();
				InventoryInstance.InventoryGeneration();
			}
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1) {
				MenuActive[3] = false;
				// Clearing MS_Enter stops the use check below from reopening level 3 on the same
				// press.
				MS_Enter = false;
				PCInventoryBufferName = PCInventoryName[MenuSelect[3]][0];
				PCInventoryName[MenuSelect[3]][0] 
						= PCInventoryName[MenuSelect[4]][0];
				PCInventoryName[MenuSelect[4]][0]
						= PCInventoryBufferName;
				PCInventoryBufferValue = PCInventoryValue[MenuSelect[3]][0];
				PCInventoryValue[MenuSelect[3]][0] 
						= PCInventoryValue[MenuSelect[4]][0];
				PCInventoryValue[MenuSelect[4]][0]
						= PCInventoryBufferValue;
				InventoryInstance.InventoryGeneration();
			}
			// Drop Item
			if (MenuActive[2] 
					&& MenuActive[3] == false 
					&& MenuSelect[0] == 3 && MenuSelect[2] == 2) {
				PCInventoryName[MenuSelect[3]][0] = "";
				PCInventoryName[MenuSelect[3]][1] = "";
				PCInventoryValue[MenuSelect[3]][0] = 0;
				PCInventoryValue[MenuSelect[3]][1] = 0;
			}
			// Use Item and Skill
			if (MS_Enter && MenuActive[2] 
					&& MenuActive[3] == false 
					&& ((MenuSelect[0] == 1 
					&& (MenuSelect[2] >= 1 && MenuSelect[2] <= 3) && ((PCSubActionActive[MenuSelect[1]][MenuSelect[2] - 1][MenuSelect[3]] 
							&& MenuSelect[2] != 3) || (PCInventoryValue[MenuSelect[3]][0] > 0 
							&& MenuSelect[2] == 3))) || (MenuSelect[0] == 3 && (MenuSelect[2] == 0 
							&& PCInventoryValue[MenuSelect[3]][0] > 0 || MenuSelect[2] == 1)))) {
				// The 1..3 range test runs before MenuSelect[2] - 1 is used as an index, so
				// short-circuiting never reads index -1. Row 3 checks the inventory count instead
				// of PCSubActionActive.
				MenuActive[3] = true;
			}
			// Equip Item
			if (MenuActive[2] && MenuActive[3] == false && MenuSelect[0] == 2) {
				// Level 2 closes on any Enter here, so the equipment grid always drops back one
				// level.
				MenuActive[2] = false;
				if (MS_Enter && MenuSelect[2] == 0 && PCInventoryName[MenuSelect[3]][1] == "Equippable Weapon") {
					// Clearing MS_Enter keeps the complementary unequip branch below from also
					// running on this press.
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					// The item currently worn goes back first, joining an existing stack of the
					// same name with a count above zero.
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					// If there is no stack, the item takes the first slot whose name is empty or
					// whose count is 0. PCInventoryCheck stops after one slot, and nothing is
					// added when the equipment slot is empty.
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0) 
									&& PCEquipmentName[MenuSelect[1]][0] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][0];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					// The new item is taken only after the old one is back. Re-equipping the same
					// weapon from a stack of 1 first raises it to 2, then lowers it to 1, so the
					// net change is zero.
					PCEquipmentName[MenuSelect[1]][0] 
							= PCInventoryName[MenuSelect[3]][0];
					PCInventoryValue[MenuSelect[3]][0]--;
					PCEquipmentValue[MenuSelect[1]][0][0] 
							= PCInventoryValue[MenuSelect[3]][1];
					PCEquipmentValue[MenuSelect[1]][0][1]
							= PCInventoryValue[MenuSelect[3]][2];
					InventoryInstance.InventoryGeneration();
				}
				// Unequip Weapon
				if (MS_Enter && MenuSelect[2] == 0 
						&& PCInventoryName[MenuSelect[3]][1] 
						!= "Equippable Weapon") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][0] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][0];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][0] = "";
					PCEquipmentValue[MenuSelect[1]][0][0] = 0;
					PCEquipmentValue[MenuSelect[1]][0][1] = 0;
					InventoryInstance.InventoryGeneration();
				}
				
				
				// Equip Armour
				if (MS_Enter && MenuSelect[2] == 1 
						&& PCInventoryName[MenuSelect[3]][1]
						== "Equippable Armour") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0) 
									&& PCEquipmentName[MenuSelect[1]][1] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][1];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][1] 
							= PCInventoryName[MenuSelect[3]][0];
					PCInventoryValue[MenuSelect[3]][0]--;
					PCEquipmentValue[MenuSelect[1]][1][0] 
							= PCInventoryValue[MenuSelect[3]][1];
					PCEquipmentValue[MenuSelect[1]][1][1]
							= PCInventoryValue[MenuSelect[3]][2];
					InventoryInstance.InventoryGeneration();
				}
				// Unequip Armour
				if (MS_Enter && MenuSelect[2] == 1 
						&& PCInventoryName[MenuSelect[3]][1]
						!= "Equippable Armour") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][1] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][1];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][1] = "";
					PCEquipmentValue[MenuSelect[1]][1][0] = 0;
					PCEquipmentValue[MenuSelect[1]][1][1] = 0;
					InventoryInstance.InventoryGeneration();
				}
				
				
				// Equip Shield
				if (MS_Enter && MenuSelect[2] == 2 
						&& PCInventoryName[MenuSelect[3]][1]
						== "Equippable Shield") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][2] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][2];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][2] 
							= PCInventoryName[MenuSelect[3]][0];
					PCInventoryValue[MenuSelect[3]][0]--;
					PCEquipmentValue[MenuSelect[1]][2][0]
							= PCInventoryValue[MenuSelect[3]][1];
					PCEquipmentValue[MenuSelect[1]][2][1]
							= PCInventoryValue[MenuSelect[3]][2];
					InventoryInstance.InventoryGeneration();
				}
				// Unequip Shield
				if (MS_Enter && MenuSelect[2] == 2 
						&& PCInventoryName[MenuSelect[3]][1]
						!= "Equippable Shield") {
					MS_Enter = false;
					PCInventoryCheck[0] = true;
					Increment = 0;
					while (Increment <= 19) {
						if (PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2] 
								&& PCInventoryValue[Increment][0] > 0) {
							PCInventoryValue[Increment][0]++;
							PCInventoryCheck[0] = false;
						}
						Increment++;
					}
					if (PCInventoryCheck[0]) {
						Increment = 0;
						while (Increment <= 19) {
							if ((PCInventoryName[Increment][0] == "" 
									|| PCInventoryValue[Increment][0] == 0)
									&& PCEquipmentName[MenuSelect[1]][2] != "" 
									&& PCInventoryCheck[0]) {
								PCInventoryName[Increment][0] 
										= PCEquipmentName[MenuSelect[1]][2];
								PCInventoryValue[Increment][0]++;
								PCInventoryCheck[0] = false;
							}
							Increment++;
						}
					}
					PCEquipmentName[MenuSelect[1]][2] = "";
					PCEquipmentValue[MenuSelect[1]][2][0] = 0;
					PCEquipmentValue[MenuSelect[1]][2][1] = 0;
					InventoryInstance.InventoryGeneration();
				}
				// Equip Stats
				BStats[MenuSelect[1]][7] = BStatsStore[MenuSelect[1]][0];
				BStats[MenuSelect[1]][8] = BStatsStore[MenuSelect[1]][1];
				if (PCEquipmentName[MenuSelect[1]][0] != "") {
					BStats[MenuSelect[1]][7] 
							= (BStats[MenuSelect[1]][7] 
									+ PCEquipmentValue[MenuSelect[1]][0][0]) 
									* PCEquipmentValue[MenuSelect[1]][0][1] / 100;
				}
				if (PCEquipmentName[MenuSelect[1]][1] != "") {
					BStats[MenuSelect[1]][8] 
							= (BStats[MenuSelect[1]][8] 
									+ PCEquipmentValue[MenuSelect[1]][1][0]) 
									* PCEquipmentValue[MenuSelect[1]][1][1] / 100;
				}
				// The shield applies to the armour result. For example, base 8 with armour +2 at
				// 100 gives 10; shield +3 at 150 then gives 13 * 150 / 100 = 19.
				if (PCEquipmentName[MenuSelect[1]][2] != "") {
					BStats[MenuSelect[1]][8] 
							= (BStats[MenuSelect[1]][8] 
									+ PCEquipmentValue[MenuSelect[1]][2][0]) 
									* PCEquipmentValue[MenuSelect[1]][2][1] / 100;
				}
			}
			// Open the third menu level
			if (MS_Enter && MenuActive[1] 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false 
					&& (MenuSelect[0] == 0 || 
					(MenuSelect[0] == 1 
					&& (MenuSelect[2] >= 1 && MenuSelect[2] 
					<= 3) || MenuSelect[0] == 2 
					|| MenuSelect[0] == 3))) {
				// Precedence groups this as (entry 1 with row 1..3) or entry 2 or entry 3. Entry 0
				// always opens.
				MenuActive[2] = true;
			}
			// This runs before the level-0 opener so that opening level 0 does not also open level
			// 1 on the same press.
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false) {
				MenuActive[1] = true;
			}
			if (MenuActive[0] == false 
					&& MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& (MenuSelect[0] >= 0 && MenuSelect[0] <= 2)) {
				MenuActive[0] = true;
			}
			// The item menu skips the character selection level
			if (MenuActive[0] == false && MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& MenuSelect[0] == 3) {
				MenuActive[1] = true;
			}
			MS_Enter = false;
		}
		
		// Checks run shallow first and each requires the deeper levels closed, so only the deepest
		// open level closes. Deep first would cascade.
		if (MS_Cancel && MS_Trigger == false) {
			MS_Cancel = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false) {
				MenuActive[0] = false;
			}
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false) {
				MenuActive[1] = false;
			}
			if (MenuActive[2] && MenuActive[3] == false) {
				MenuActive[2] = false;
			}
			if (MenuActive[3]) {
				MenuActive[3] = false;
			}
		}
		
		if (MS_Select_Up && MS_Trigger == false) {
			MS_Select_Up = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[0] == false && MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& MenuSelect[0] > 0) {
				MenuSelect[0]--;
			}
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false && MenuActive[3] == false 
					&& MenuSelect[1] > 0) {
				MenuSelect[1]--;
			}
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false 
					&& ((MenuSelect[0] == 0 && MenuSelect[2] > 0) || (MenuSelect[0] == 1 
					&& MenuSelect[2] > 0) || (MenuSelect[0] == 2 && MenuSelect[2] > 0))) {
				MenuSelect[2]--;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 0 && MenuSelect[1] > 0) {
				MenuSelect[1]--;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 1 && MenuSelect[3] > 3) {
				// The grids are 4, 3 and 6 columns wide for entries 1, 2 and 3. Moving up
				// subtracts one row width only when the result stays at 0 or above.
				MenuSelect[3]-=4;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 2 && MenuSelect[3] > 2) {
				MenuSelect[3]-=3;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 3 && MenuSelect[3] > 5) {
				MenuSelect[3]-=6;
			}
			if (MenuActive[3] && MenuSelect[0] == 1 
					&& MenuSelect[4] > 0) {
				MenuSelect[4]--;
			}
			// Target selection when using an item
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 0 && MenuSelect[4] > 0) {
				MenuSelect[4]--;
			}
			// Slot selection when swapping items
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] > 5) {
				MenuSelect[4]-=6;
			}
		}
		
		if (MS_Select_Down && MS_Trigger == false) {
			MS_Select_Down = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[0] == false && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[0] < 4) {
				MenuSelect[0]++;
			}
			if (MenuActive[0] && MenuActive[1] == false 
					&& MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[1] < PlayerCount - 1) {
				MenuSelect[1]++;
			}
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false && ((MenuSelect[0] == 0 && MenuSelect[2] < 4) 
					|| (MenuSelect[0] == 1 && MenuSelect[2] < 4) || (MenuSelect[0] == 2 && MenuSelect[2] < 2))) {
				MenuSelect[2]++;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 0 && MenuSelect[1] < PlayerCount - 1) {
				MenuSelect[1]++;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 1 && MenuSelect[3] < 16) {
				// Each bound keeps the slot at 19 or below: 15 + 4, 16 + 3 and 13 + 6.
				MenuSelect[3]+=4;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 2 && MenuSelect[3] < 17) {
				MenuSelect[3]+=3;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& MenuSelect[0] == 3 && MenuSelect[3] < 14) {
				MenuSelect[3]+=6;
			}
			if (MenuActive[3] && MenuSelect[0] == 1 
					&& MenuSelect[4] < PlayerCount - 1) {
				MenuSelect[4]++;
			}
			// Target selection when using an item
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 0 && MenuSelect[4] < PlayerCount - 1) {
				MenuSelect[4]++;
			}
			// Slot selection when swapping items
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] < 14) {
				MenuSelect[4]+=6;
			}
		}
		
		if (MS_Select_Left && MS_Trigger == false) {
			MS_Select_Left = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[0] == 3 
					&& MenuSelect[2] > 0) {
				MenuSelect[2]--;
			}
			if (MenuActive[2] && MenuActive[3] == false 
					&& ((MenuSelect[0] == 1 && MenuSelect[3] > 0) || (MenuSelect[0] == 2 && MenuSelect[3] > 0) 
					|| (MenuSelect[0] == 3 && MenuSelect[3] > 0))) {
				MenuSelect[3]--;
			}
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] > 0) {
				MenuSelect[4]--;
			}
		}
		
		if (MS_Select_Right && MS_Trigger == false) {
			MS_Select_Right = false;
			MS_Trigger = true;
			TriggerValue = 10;
			if (MenuActive[1] && MenuActive[2] == false 
					&& MenuActive[3] == false && MenuSelect[0] == 3 
					&& MenuSelect[2] < 2) {
				MenuSelect[2]++;
			}
			// Left and right step through the 20 slots as a flat list, crossing row ends.
			if (MenuActive[2] && MenuActive[3] == false && ((MenuSelect[0] == 1 && MenuSelect[3] < 19) 
					|| (MenuSelect[0] == 2 && MenuSelect[3] < 19) || (MenuSelect[0] == 3 && MenuSelect[3] < 19))) {
				MenuSelect[3]++;
			}
			if (MenuActive[3] && MenuSelect[0] == 3 
					&& MenuSelect[2] == 1 && MenuSelect[4] < 19) {
				MenuSelect[4]++;
			}
		}
		
		// Trigger reaches 1 on the call that handled the input and 10 nine calls later, so the
		// next input is accepted on the tenth call after.
		if (MS_Trigger) {
			Trigger++;
			if (Trigger == TriggerValue) {
				Trigger = 0;
				MS_Trigger = false;
			}
		}
		
		// Reset menu state once the menu is left
		
		if (Gameplay_Module[2] == false) {
			// This runs on every call while index 2 is off, not only on the call that left the
			// menu.
			Increment = 0;
			while (Increment <= 4){
				MenuSelect[Increment] = 0;
				Increment++;
			}
			Increment = 0;
			while (Increment <= 3){
				MenuActive[Increment] = false;
				Increment++;
			}
		}
	}
}
