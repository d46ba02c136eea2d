import java.applet.Applet;
import java.awt.event.KeyListener;

/**
 * Inventory is held as parallel arrays of 20 slots. Names keep the item name in column 0 and its
 * description in column 1. Values keep a slot value in column 0 and up to two stats in columns 1
 * and 2.
 */
public class Midnight13Applet extends Applet implements KeyListener {
	
	//-Inventory 
	String [][] PCInventoryName = new String[20][2];
	int [][] PCInventoryValue = new int[20][3];
	
	//-Inventory Processing
	int Increment;
	
	
	//-Inventory Subs
	public class Inventory {
		/**
		 * Fills in the description and stats for every slot from its item name, then clears empty
		 * slots. Names not listed here keep whatever description and stats they already had.
		 */
		public void InventoryGeneration(){
			
			// The counter is an applet field, so this method leaves it at 20.
			Increment = 0;		// < INCREMENT >
			while (Increment <= 19){
				// Consumables
				if (PCInventoryName[Increment][0] == "Health Restore"){
					PCInventoryName[Increment][1] = "Restore's some Health";
					PCInventoryValue[Increment][1] = 100;	// health
				}
				if (PCInventoryName[Increment][0] == "Mana Restore"){
					PCInventoryName[Increment][1] = "Restore's some Mana";
					PCInventoryValue[Increment][1] = 10;	// mana
				}
				if (PCInventoryName[Increment][0] == "Combo Restore"){
					PCInventoryName[Increment][1] = "Restore's some Health & Mana";
					PCInventoryValue[Increment][1] = 100;	// health
					PCInventoryValue[Increment][2] = 10;	// mana
					
				}
				
				// Weapons
				if (PCInventoryName[Increment][0] == "Knife"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 1;		//ad
					PCInventoryValue[Increment][2] = 100;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Dagger"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 2;		//ad
					PCInventoryValue[Increment][2] = 105;	//durability
				}

				if (PCInventoryName[Increment][0] == "Short Sword"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 5;		//ad
					PCInventoryValue[Increment][2] = 120;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Long Sword"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 10;		//ad
					PCInventoryValue[Increment][2] = 150;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Leviathan's Sword"){
					PCInventoryName[Increment][1] = "Equippable Weapon";
					PCInventoryValue[Increment][1] = 0;		//ad
					PCInventoryValue[Increment][2] = 500;	//durability
				}
				
				
				// Armour
				
				if (PCInventoryName[Increment][0] == "Frail Armour"){
					PCInventoryName[Increment][1] = "Equippable Armour";
					PCInventoryValue[Increment][1] = 2;		//armour 
					PCInventoryValue[Increment][2] = 105;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Sturdy Armour"){
					PCInventoryName[Increment][1] = "Equippable Armour";
					PCInventoryValue[Increment][1] = 8;		//armour 
					PCInventoryValue[Increment][2] = 140;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Leviathan's Armour"){
					PCInventoryName[Increment][1] = "Equippable Armour";
					PCInventoryValue[Increment][1] = 0;		//armour 
					PCInventoryValue[Increment][2] = 300;	//durability
				}
				
				
				// Shields
				
				if (PCInventoryName[Increment][0] == "Frail Shield"){
					PCInventoryName[Increment][1] = "Equippable Shield";
					PCInventoryValue[Increment][1] = 1;		//armour 
					PCInventoryValue[Increment][2] = 100;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Sturdy Shield"){
					PCInventoryName[Increment][1] = "Equippable Shield";
					PCInventoryValue[Increment][1] = 5;		//armour 
					PCInventoryValue[Increment][2] = 120;	//durability
				}
				
				if (PCInventoryName[Increment][0] == "Leviathan's Shield"){
					PCInventoryName[Increment][1] = "Equippable Shield";
					PCInventoryValue[Increment][1] = 0;		//armour
					PCInventoryValue[Increment][2] = 200;	//durability
				}


				// Error Check (blank name or zero value clears the slot)
				if (PCInventoryName[Increment][0] == ""){
					PCInventoryName[Increment][0] = "";
					PCInventoryName[Increment][1] = "";
					PCInventoryValue[Increment][0] = 0;
					PCInventoryValue[Increment][1] = 0;
					PCInventoryValue[Increment][2] = 0;
					
				}
				else if (PCInventoryValue[Increment][0] == 0){
					PCInventoryName[Increment][0] = "";
					PCInventoryName[Increment][1] = "";
					PCInventoryValue[Increment][0] = 0;
					PCInventoryValue[Increment][1] = 0;
					PCInventoryValue[Increment][2] = 0;
					
					
				}
				Increment++;
				
			}
		}	
	}

}
