/*
 * Drives the in-game menu on both programs through keys alone, starting each test from open(),
 * which begins a game, opens the menu with Escape and steps down to an entry. MenuActive marks
 * which nested level of the menu is live, and MenuSelect holds the cursor of each level. The tests
 * then check effects in the shared BStats, inventory and equipment tables.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** The in-game menu: Status, Abilities, Equipment and Inventory. */
class MenuTest {
	/** A new game with the menu open on this entry, 0 Status to 3 Inventory. */
	static void open(Game Game, int Entry) {
		Game.start();
		// Escape on the exploring screen opens the menu, screen 2, with the cursor at Status. Each
		// Down then moves one entry.
		Game.key(KeyEvent.VK_ESCAPE);
		assertTrue(Game.module(2));
		for (int Step = 0; Step < Entry; Step++)
			Game.key(KeyEvent.VK_DOWN);
	}

	static void keys(Game Game, int... Keys) {
		for (int Key : Keys)
			Game.key(Key);
	}

	static boolean level(Game Game, int Level) {
		return ((boolean[]) Game.get("MenuActive"))[Level];
	}

	static String[][] inventory(Game Game) {
		return Game.get("PCInventoryName");
	}

	static int count(Game Game, int Slot) {
		return ((int[][]) Game.get("PCInventoryValue"))[Slot][0];
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void escapeOpensAndClosesTheMenuAndStatusShowsAMember(Game Game) {
		open(Game, 0);
		keys(Game, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		assertTrue(level(Game, 1));
		// Two Enters reach level 1, the choice of member, with the cursor on the first one.
		assertEquals(0, ((int[]) Game.get("MenuSelect"))[1]);
		keys(Game, KeyEvent.VK_ESCAPE, KeyEvent.VK_ESCAPE);
		// Two Escapes back out of every level, yet screen 2 stays live until a third Escape.
		assertFalse(level(Game, 0));
		assertTrue(Game.module(2));
		Game.key(KeyEvent.VK_ESCAPE);
		assertTrue(Game.module(1));
		assertFalse(Game.module(2));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void abilitiesCastsASpellOnAMember(Game Game) {
		open(Game, 1);
		Game.set("BStats", 0, 4, 1);
		Game.set("BStats", 0, 9, 50);
		int Mana = Game.stat(0, 6);
		// The member, its Magic, Restoration, then the member it heals.
		keys(Game, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		assertTrue(level(Game, 3));
		Game.key(KeyEvent.VK_ENTER);
		assertEquals(Game.stat(0, 3), Game.stat(0, 4));
		assertEquals(Mana - 1, Game.stat(0, 6));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void equipmentEquipsAWeaponFromTheInventoryAndUnequipsIt(Game Game) {
		open(Game, 2);
		Game.give(0, "Long Sword", 1);
		// The weapon's effect is checked against the stored base in BStatsStore, not the live
		// column 7. With a base of 20, for example, (20 + 10) * 150 / 100 is 45. Integer division
		// truncates, so a base of 25 gives 52, not 52.5.
		int Attack = ((int[][]) Game.get("BStatsStore"))[0][0];
		// The member, its weapon, then the inventory's first slot.
		keys(Game, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		assertEquals("Long Sword", ((String[][]) Game.get("PCEquipmentName"))[0][0]);
		assertEquals(0, count(Game, 0));
		// Long Sword adds 10, then makes it 150 percent.
		assertEquals((Attack + 10) * 150 / 100, Game.stat(0, 7));
		keys(Game, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		assertEquals("", ((String[][]) Game.get("PCEquipmentName"))[0][0]);
		assertEquals("Long Sword", inventory(Game)[0][0]);
		assertEquals(1, count(Game, 0));
		assertEquals(Attack, Game.stat(0, 7));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void inventoryUsesAnItemOnAMemberAndDropsOne(Game Game) {
		open(Game, 3);
		Game.give(0, "Health Restore", 2);
		Game.give(1, "Knife", 1);
		Game.set("BStats", 0, 4, 1);
		// Use, the first slot, the first member.
		keys(Game, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		assertEquals(Game.stat(0, 3), Game.stat(0, 4));
		assertEquals(1, count(Game, 0));
		// Back to the choice of Use, Move and Drop; Drop, the second slot.
		keys(Game, KeyEvent.VK_ESCAPE, KeyEvent.VK_ESCAPE, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		// Drop removes the whole stack of slot 1, name and count, and leaves slot 0 as it was.
		assertEquals("", inventory(Game)[1][0]);
		assertEquals(0, count(Game, 1));
		assertEquals("Health Restore", inventory(Game)[0][0]);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void anItemMovedToAnotherSlotKeepsItsDescriptionAndCanBeUsedOnAMember(Game Game) {
		open(Game, 3);
		Game.give(0, "Health Restore", 1);
		Game.set("BStats", 0, 4, 1);
		// Move, the first slot, then two rows down: slot 12.
		keys(Game, KeyEvent.VK_ENTER, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// Two Downs from slot 0 land on slot 12, so a row holds six slots. The move carries the
		// name, the description and the value of 100, and it clears slot 0's description.
		assertEquals("Health Restore", inventory(Game)[12][0]);
		assertEquals("Restore's some Health", inventory(Game)[12][1]);
		assertEquals(100, ((int[][]) Game.get("PCInventoryValue"))[12][1]);
		assertEquals("", inventory(Game)[0][1]);
		// Use, slot 12, the first member.
		keys(Game, KeyEvent.VK_ESCAPE, KeyEvent.VK_LEFT, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// The cursor of level 4 starts on the first member.
		assertEquals(0, ((int[]) Game.get("MenuSelect"))[4]);
		Game.key(KeyEvent.VK_ENTER);
		assertEquals(Game.stat(0, 3), Game.stat(0, 4));
		assertEquals(0, count(Game, 12));
	}
}
