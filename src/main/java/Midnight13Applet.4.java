import java.applet.Applet;
import java.awt.event.KeyListener;

/**
 * Applet holding the in-game menu state. The MS_ flags are one-shot input requests; Menu_System
 * consumes each one it handles and clears it.
 */
public class Midnight13Applet extends Applet implements KeyListener {
    /**
     * MS_Trigger is an input lock. While it is set, no new menu input is handled, so one held key
     * moves the menu only once every TriggerValue calls.
     */
    boolean MS_Enter, MS_Cancel, MS_Select_Up, MS_Select_Down, MS_Select_Left,MS_Select_Right, MS_Trigger;
    /**
     * [0] top-level entry 0..4, [1] party member 0..PlayerCount-1, [2] sub-option, [3] grid cell
     * 0..19, [4] level-3 choice (a member, or a second cell when swapping).
     */
    int[] MenuSelect = new int[5];
    /**
     * Menu depth flags. A level only opens while the one above it is open, except entry 3, which
     * skips level 0. Cancel closes only the deepest open level.
     */
    boolean[] MenuActive = new boolean[4];
    int[] BattleAction = new int[4];
    int PlayerCount, Increment;
    BattleAction BattleActionInstance = new BattleAction();
    Inventory InventoryInstance = new Inventory();
    int[][] BStats = new int[9][20];
    int[][] BStatsStore = new int[4][2];

    /**
     * Handles at most one input per call, tried in the order Enter, Cancel, Up, Down, Left, Right,
     * because each handler sets MS_Trigger and every later handler requires it clear.
     */
    public void Menu_System() {
        // Leaves the menu only when no level is open and the lock is clear, using the lock state
        // from the start of this call. The reset at the end of this method then zeroes the
        // selection in the same call.
        if ((MS_Cancel || (MS_Enter && MenuSelect[0] == 4)) && (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && !MS_Trigger)) {
            Gameplay_Module[2] = false;
            Gameplay_Module[1] = true;
        }

        if (MS_Enter && !MS_Trigger) {
            MS_Trigger = true;
            // The lock counts this call too: Trigger reaches 10 on the tenth call, and input is
            // accepted again from the eleventh.
            TriggerValue = 10;

            // Commits entry 1 with sub-option 1..3 from level 3, then switches to module 4 if
            // column 4 of BStats is at most zero for every party member. A PlayerCount outside
            // 1..4 never switches.
            if (MenuActive[3] && (MenuSelect[0] == 1 && (MenuSelect[2] >= 1 && MenuSelect[2] <= 3))) {
                BattleAction[0] = MenuSelect[1];
                BattleAction[1] = MenuSelect[2];
                BattleAction[2] = MenuSelect[3];
                BattleAction[3] = MenuSelect[4];
                BattleActionInstance.BattleActionGeneration();
                InventoryInstance.InventoryGeneration();
                if ((PlayerCount == 1 && BStats[0][4] <= 0) ||
                    (PlayerCount == 2 && (BStats[0][4] <= 0 && BStats[1][4] <= 0)) ||
                    (PlayerCount == 3 && (BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0)) ||
                    (PlayerCount == 4 && (BStats[0][4] <= 0 && BStats[1][4] <= 0 && BStats[2][4] <= 0 && BStats[3][4] <= 0))) {
                    Gameplay_Module[2] = false;
                    Gameplay_Module[4] = true;
                }
            }

            // BattleAction[1] is fixed at 3, the same value entry 1 passes when MenuSelect[2] is
            // 3.
            if (MenuActive[3] && (MenuSelect[0] == 3 && MenuSelect[2] == 0)) {
                BattleAction[0] = MenuSelect[1];
                BattleAction[1] = 3;
                BattleAction[2] = MenuSelect[3];
                BattleAction[3] = MenuSelect[4];
                BattleActionInstance.BattleActionGeneration();
                InventoryInstance.InventoryGeneration();
            }

            // Swaps cells [3] and [4]. Only column 0 of name and value moves; the name column 1
            // label and value columns 1 and 2 stay in their cells. Clearing MS_Enter keeps the
            // check below from reopening level 3 in the same press.
            if (MenuActive[3] && (MenuSelect[0] == 3 && MenuSelect[2] == 1)) {
                MenuActive[3] = false;
                MS_Enter = false;
                PCInventoryBufferName = PCInventoryName[MenuSelect[3]][0];
                PCInventoryName[MenuSelect[3]][0] = PCInventoryName[MenuSelect[4]][0];
                PCInventoryName[MenuSelect[4]][0] = PCInventoryBufferName;
                PCInventoryBufferValue = PCInventoryValue[MenuSelect[3]][0];
                PCInventoryValue[MenuSelect[3]][0] = PCInventoryValue[MenuSelect[4]][0];
                PCInventoryValue[MenuSelect[4]][0] = PCInventoryBufferValue;
                InventoryInstance.InventoryGeneration();
            }

            // Empties the selected cell's name, label and count; value column 2 is left as it was.
            if (MenuActive[2] && !MenuActive[3] && (MenuSelect[0] == 3 && MenuSelect[2] == 2)) {
                PCInventoryName[MenuSelect[3]][0] = "";
                PCInventoryName[MenuSelect[3]][1] = "";
                PCInventoryValue[MenuSelect[3]][0] = 0;
                PCInventoryValue[MenuSelect[3]][1] = 0;
            }

            // Opens level 3 only for a usable choice. For entry 1 the sub-action must be enabled
            // for that member and cell, or, for sub-option 3, the cell count must be positive. For
            // entry 3, sub-option 0 needs a positive count and sub-option 1 is always allowed. The
            // range check on MenuSelect[2] runs first, so the index MenuSelect[2]-1 stays within
            // 0..2.
            if (MS_Enter && (MenuActive[2] && !MenuActive[3] && (MenuSelect[0] == 1 &&
                    (MenuSelect[2] >= 1 && MenuSelect[2] <= 3) &&
                    (PCSubActionActive[MenuSelect[1]][MenuSelect[2] - 1][MenuSelect[3]] && MenuSelect[2] != 3 ||
                     PCInventoryValue[MenuSelect[3]][0] > 0 && MenuSelect[2] == 3) ||
                    (MenuSelect[0] == 3 &&
                        ((MenuSelect[2] == 0 && PCInventoryValue[MenuSelect[3]][0] > 0) || (MenuSelect[2] == 1)))))) {
                MenuActive[3] = true;
            }

            // Entry 2 changes equipment in slot MenuSelect[2] (0, 1 or 2). Level 2 closes first,
            // so the press returns to level 1. Each branch clears MS_Enter so the check further
            // down does not reopen level 2 in the same press.
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 2) {
                MenuActive[2] = false;

                // Equips a labelled weapon. The item in the slot goes back to the inventory first:
                // any cell already holding that name with a positive count gets one more.
                // Otherwise the first blank or zero-count cell takes it. An empty slot returns
                // nothing.
                if (MS_Enter && MenuSelect[2] == 0 && PCInventoryName[MenuSelect[3]][1] == "Equippable Weapon") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][0] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][0];
                                PCInventoryValue[Increment][0]++;
                                PCInventoryCheck[0] = false;
                            }
                            Increment++;
                        }
                    }
                    // One item is taken from the selected cell, and its value columns 1 and 2
                    // become the slot's two values.
                    PCEquipmentName[MenuSelect[1]][0] = PCInventoryName[MenuSelect[3]][0];
                    PCInventoryValue[MenuSelect[3]][0]--;
                    PCEquipmentValue[MenuSelect[1]][0][0] = PCInventoryValue[MenuSelect[3]][1];
                    PCEquipmentValue[MenuSelect[1]][0][1] = PCInventoryValue[MenuSelect[3]][2];
                    InventoryInstance.InventoryGeneration();
                }

                // A cell without the weapon label unequips: the slot's item is returned the same
                // way, and the slot is then cleared.
                if (MS_Enter && MenuSelect[2] == 0 && PCInventoryName[MenuSelect[3]][1] != "Equippable Weapon") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][0]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][0] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][0];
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

                // Same as the weapon pair, for slot 1 and the armour label.
                if (MS_Enter && MenuSelect[2] == 1 && PCInventoryName[MenuSelect[3]][1] == "Equippable Armour") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][1] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][1];
                                PCInventoryValue[Increment][0]++;
                                PCInventoryCheck[0] = false;
                            }
                            Increment++;
                        }
                    }
                    PCEquipmentName[MenuSelect[1]][1] = PCInventoryName[MenuSelect[3]][0];
                    PCInventoryValue[MenuSelect[3]][0]--;
                    PCEquipmentValue[MenuSelect[1]][1][0] = PCInventoryValue[MenuSelect[3]][1];
                    PCEquipmentValue[MenuSelect[1]][1][1] = PCInventoryValue[MenuSelect[3]][2];
                    InventoryInstance.InventoryGeneration();
                }

                // Unequips slot 1.
                if (MS_Enter && MenuSelect[2] == 1 && PCInventoryName[MenuSelect[3]][1] != "Equippable Armour") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][1]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][1] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][1];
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

                // Same as the weapon pair, for slot 2 and the shield label.
                if (MS_Enter && MenuSelect[2] == 2 && PCInventoryName[MenuSelect[3]][1] == "Equippable Shield") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][2] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][2];
                                PCInventoryValue[Increment][0]++;
                                PCInventoryCheck[0] = false;
                            }
                            Increment++;
                        }
                    }
                    PCEquipmentName[MenuSelect[1]][2] = PCInventoryName[MenuSelect[3]][0];
                    PCInventoryValue[MenuSelect[3]][0]--;
                    PCEquipmentValue[MenuSelect[1]][2][0] = PCInventoryValue[MenuSelect[3]][1];
                    PCEquipmentValue[MenuSelect[1]][2][1] = PCInventoryValue[MenuSelect[3]][2];
                    InventoryInstance.InventoryGeneration();
                }

                // Unequips slot 2.
                if (MS_Enter && MenuSelect[2] == 2 && PCInventoryName[MenuSelect[3]][1] != "Equippable Shield") {
                    MS_Enter = false;
                    PCInventoryCheck[0] = true;
                    Increment = 0;
                    while (Increment <= 19) {
                        if ((PCInventoryName[Increment][0] == PCEquipmentName[MenuSelect[1]][2]) &&
                                PCInventoryValue[Increment][0] > 0) {
                            PCInventoryValue[Increment][0]++;
                            PCInventoryCheck[0] = false;
                        }
                        Increment++;
                    }
                    if (PCInventoryCheck[0]) {
                        Increment = 0;
                        while (Increment <= 19) {
                            if ((PCInventoryName[Increment][0] == "" || PCInventoryValue[Increment][0] == 0) &&
                                    PCEquipmentName[MenuSelect[1]][2] != "" && PCInventoryCheck[0]) {
                                PCInventoryName[Increment][0] = PCEquipmentName[MenuSelect[1]][2];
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

                // Each recomputation starts from BStatsStore, so repeated equips never compound.
                BStats[MenuSelect[1]][7] = BStatsStore[MenuSelect[1]][0];
                BStats[MenuSelect[1]][8] = BStatsStore[MenuSelect[1]][1];

                // Slot value 1 is a percent factor applied after slot value 0 is added, with
                // integer division. For example, base 20 with values 5 and 150 gives
                // (20+5)*150/100 = 37.
                if (PCEquipmentName[MenuSelect[1]][0] != "") {
                    BStats[MenuSelect[1]][7] = (BStats[MenuSelect[1]][7] + PCEquipmentValue[MenuSelect[1]][0][0]) *
                            PCEquipmentValue[MenuSelect[1]][0][1] / 100;
                }
                if (PCEquipmentName[MenuSelect[1]][1] != "") {
                    BStats[MenuSelect[1]][8] = (BStats[MenuSelect[1]][8] + PCEquipmentValue[MenuSelect[1]][1][0]) *
                            PCEquipmentValue[MenuSelect[1]][1][1] / 100;
                }
                // Column 8 takes slot 1 and then slot 2 in turn. For example, base 10, armour 4
                // and 100 gives 14; shield 2 and 120 then gives (14+2)*120/100 = 19.
                if (PCEquipmentName[MenuSelect[1]][2] != "") {
                    BStats[MenuSelect[1]][8] = (BStats[MenuSelect[1]][8] + PCEquipmentValue[MenuSelect[1]][2][0]) *
                            PCEquipmentValue[MenuSelect[1]][2][1] / 100;
                }
            }

            // The checks run from deepest to shallowest so that one press opens only one level.
            // Reversing them would cascade through several levels at once.
            if (MS_Enter && (MenuActive[1] && !MenuActive[2] && !MenuActive[3] && (MenuSelect[0] == 0 ||
                    (MenuSelect[0] == 1 && (MenuSelect[2] >= 1 && MenuSelect[2] <= 3)) ||
                    MenuSelect[0] == 2 || MenuSelect[0] == 3))) {
                MenuActive[2] = true;
            }

            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3]) {
                MenuActive[1] = true;
            }

            // Entries 0..2 start by choosing a member at level 0. Entry 3 goes straight to level
            // 1, and entry 4 opens nothing because it exits at the top of this method.
            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] &&
                    (MenuSelect[0] >= 0 && MenuSelect[0] <= 2)) {
                MenuActive[0] = true;
            }

            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3) {
                MenuActive[1] = true;
            }

            // Enter is consumed even when nothing changed.
            MS_Enter = false;
        }

        // Each check requires every deeper level to be closed, so one press closes exactly one
        // level.
        if (MS_Cancel && !MS_Trigger) {
            MS_Cancel = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3]) {
                MenuActive[0] = false;
            }
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3]) {
                MenuActive[1] = false;
            }
            if (MenuActive[2] && !MenuActive[3]) {
                MenuActive[2] = false;
            }
            if (MenuActive[3]) {
                MenuActive[3] = false;
            }
        }

        if (MS_Select_Up && !MS_Trigger) {
            MS_Select_Up = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] > 0) {
                MenuSelect[0]--;
            }
            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[1] > 0) {
                MenuSelect[1]--;
            }
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] &&
                    ((MenuSelect[0] == 0 && MenuSelect[2] > 0) ||
                     (MenuSelect[0] == 1 && MenuSelect[2] > 0) ||
                     (MenuSelect[0] == 2 && MenuSelect[2] > 0))) {
                MenuSelect[2]--;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 0 && MenuSelect[1] > 0) {
                MenuSelect[1]--;
            }
            // The grids are rows of 4 for entry 1, 3 for entry 2 and 6 for entry 3. Up moves only
            // when a full row exists above, so the index never goes below 0.
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[3] > 3) {
                MenuSelect[3] = MenuSelect[3] - 4;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 2 && MenuSelect[3] > 2) {
                MenuSelect[3] = MenuSelect[3] - 3;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[3] > 5) {
                MenuSelect[3] = MenuSelect[3] - 6;
            }
            // At level 3, [4] is a target member for entry 1 and for entry 3 sub-option 0, and a
            // second grid cell for entry 3 sub-option 1.
            if (MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[4] > 0) {
                MenuSelect[4]--;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 0 && MenuSelect[4] > 0) {
                MenuSelect[4]--;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] > 5) {
                MenuSelect[4] = MenuSelect[4] - 6;
            }
        }

        if (MS_Select_Down && !MS_Trigger) {
            MS_Select_Down = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (!MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] < 4) {
                MenuSelect[0]++;
            }
            if (MenuActive[0] && !MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[1] < PlayerCount - 1) {
                MenuSelect[1]++;
            }
            // Entries 0 and 1 offer sub-options 0..4 and entry 2 offers slots 0..2. Entry 3
            // changes its sub-option with Left and Right instead.
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] &&
                    ((MenuSelect[0] == 0 && MenuSelect[2] < 4) ||
                     (MenuSelect[0] == 1 && MenuSelect[2] < 4) ||
                     (MenuSelect[0] == 2 && MenuSelect[2] < 2))) {
                MenuSelect[2]++;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 0 && MenuSelect[1] < PlayerCount - 1) {
                MenuSelect[1]++;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[3] < 16) {
                MenuSelect[3] = MenuSelect[3] + 4;
            }
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 2 && MenuSelect[3] < 17) {
                MenuSelect[3] = MenuSelect[3] + 3;
            }
            // Down moves only when the target exists. For example, cell 13 moves to 19, while cell
            // 14 stays.
            if (MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[3] < 14) {
                MenuSelect[3] = MenuSelect[3] + 6;
            }
            if (MenuActive[3] && MenuSelect[0] == 1 && MenuSelect[4] < PlayerCount - 1) {
                MenuSelect[4]++;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 0 && MenuSelect[4] < PlayerCount - 1) {
                MenuSelect[4]++;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] < 14) {
                MenuSelect[4] = MenuSelect[4] + 6;
            }
        }

        if (MS_Select_Left && !MS_Trigger) {
            MS_Select_Left = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] > 0) {
                MenuSelect[2]--;
            }
            // Left and Right step one cell over 0..19 without wrapping at row ends. Stepping past
            // a row's last cell moves to the first cell of the next row.
            if (MenuActive[2] && !MenuActive[3] && ((MenuSelect[0] == 1 && MenuSelect[3] > 0) ||
                    (MenuSelect[0] == 2 && MenuSelect[3] > 0) ||
                    (MenuSelect[0] == 3 && MenuSelect[3] > 0))) {
                MenuSelect[3]--;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] > 0) {
                MenuSelect[4]--;
            }
        }

        if (MS_Select_Right && !MS_Trigger) {
            MS_Select_Right = false;
            MS_Trigger = true;
            TriggerValue = 10;
            if (MenuActive[1] && !MenuActive[2] && !MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] < 2) {
                MenuSelect[2]++;
            }
            if (MenuActive[2] && !MenuActive[3] && ((MenuSelect[0] == 1 && MenuSelect[3] < 19) ||
                    (MenuSelect[0] == 2 && MenuSelect[3] < 19) ||
                    (MenuSelect[0] == 3 && MenuSelect[3] < 19))) {
                MenuSelect[3]++;
            }
            if (MenuActive[3] && MenuSelect[0] == 3 && MenuSelect[2] == 1 && MenuSelect[4] < 19) {
                MenuSelect[4]++;
            }
        }

        if (MS_Trigger) {
            Trigger++;
            if (Trigger == TriggerValue) {
                Trigger = 0;
                MS_Trigger = false;
            }
        }

        // Reset menu selection and state while the menu module is inactive
        if (!Gameplay_Module[2]) {
            Increment = 0;
            while (Increment <= 4) {
                MenuSelect[Increment] = 0;
                Increment++;
            }
            Increment = 0;
            while (Increment <= 3) {
                MenuActive[Increment] = false;
                Increment++;
            }
        }
    }
    /**
     * Index 2 is this menu. It hands over to index 1 on exit, and to index 4 when the party check
     * above succeeds.
     */
    boolean[] Gameplay_Module = new boolean[5];
    /**
     * Indexed [member][sub-option - 1][cell].
     */
    boolean[][][] PCSubActionActive = new boolean[4][3][20];
    /**
     * 20 cells. Column 0 holds the item name, and column 1 the label compared against the
     * "Equippable ..." strings.
     */
    String[][] PCInventoryName = new String[20][2];
    /**
     * Column 0 is the count. Columns 1 and 2 are copied into an equipment slot's values.
     */
    int[][] PCInventoryValue = new int[20][3];
    int Trigger;
    int TriggerValue;
    /**
     * Index 0 means "the returned item has not been placed yet".
     */
    boolean[] PCInventoryCheck = new boolean[4];
    String PCInventoryBufferName;
    int PCInventoryBufferValue;
    /**
     * [member][slot] with slots 0 weapon, 1 armour, 2 shield. "" marks an empty slot.
     */
    String[][] PCEquipmentName = new String[4][3];
    /**
     * [member][slot][0] is added to the stored base, and [member][slot][1] is the percent factor.
     */
    int[][][] PCEquipmentValue = new int[4][3][2];
}
