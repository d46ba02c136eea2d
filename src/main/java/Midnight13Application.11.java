import java.awt.Frame;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

/**
 * Slot i is split across both arrays: name and description in PCInventoryName[i], three numbers in
 * PCInventoryValue[i].
 */
public class Midnight13Application extends Frame implements KeyListener, WindowListener{
          
          //BackPack inventory with max of 20 slots
          String [][]PCInventoryName = new String[20][2];
          int   [][]PCInventoryValue = new int[20][3];
          
          //Set loop incrementer
          int Increment;
      
      //*******************************
      //Class for inventory generation
      //*******************************        
      
      public class Inventory{
          /**
           * Fills each slot's description (name column 1) and stats (value columns 1 and 2) from
           * its item name. Only value column 0 is read, never written, except to clear a slot.
           */
          public void InventoryGeneration(){
                        
            // The loop counter is the outer class's field, not a local, so it reads 20 once this
            // returns. Bound 19 matches the 20 backpack slots.
            for(Increment = 0;Increment<=19;Increment++){  
              //Fill out information for known items, and clear empty items
              if(PCInventoryName[Increment][0]=="Health Restore"){
                  {PCInventoryName[Increment][1]="Restore's some Health"; PCInventoryValue[Increment][1]=100;}
              }   
                  
              // Health and Mana Restore set only column 1, so column 2 keeps whatever the slot
              // held before.
              if(PCInventoryName[Increment][0]=="Mana Restore"){
                  {PCInventoryName[Increment][1]="Restore's some Mana"; PCInventoryValue[Increment][1]=10;}
              }
                  
              if(PCInventoryName[Increment][0]=="Combo Restore"){
                  {PCInventoryName[Increment][1]="Restore's some Health & Mana"; PCInventoryValue[Increment][1]=100; PCInventoryValue[Increment][2]=10;}
              }
                  
              //Weapons
              if(PCInventoryName[Increment][0]=="Knife"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=1;     PCInventoryValue[Increment][2]=100;}
              }
                  
              if(PCInventoryName[Increment][0]=="Dagger"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=2;     PCInventoryValue[Increment][2]=105;}
              }
                  
              if(PCInventoryName[Increment][0]=="Short Sword"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=5;     PCInventoryValue[Increment][2]=120;}
              }
                  
              if(PCInventoryName[Increment][0]=="Long Sword"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=10;    PCInventoryValue[Increment][2]=150;}
              }
              
              // Leviathan gear sets column 1 to 0 but has the highest column 2 of its kind: 500
              // for weapons, 300 for armour, 200 for shields.
              if(PCInventoryName[Increment][0]=="Leviathan's Sword"){
                  {PCInventoryName[Increment][1]="Equippable Weapon";    PCInventoryValue[Increment][1]=0;     PCInventoryValue[Increment][2]=500;}
              }
                  
              //Armours
              if(PCInventoryName[Increment][0]=="Frail Armour"){
                  {PCInventoryName[Increment][1]="Equippable Armour";    PCInventoryValue[Increment][1]=2;     PCInventoryValue[Increment][2]=105;}
              }
                  
              if(PCInventoryName[Increment][0]=="Sturdy Armour"){
                  {PCInventoryName[Increment][1]="Equippable Armour";    PCInventoryValue[Increment][1]=8;     PCInventoryValue[Increment][2]=140;}
              }
               
              if(PCInventoryName[Increment][0]=="Leviathan's Armour"){
                  {PCInventoryName[Increment][1]="Equippable Armour";    PCInventoryValue[Increment][1]=0;     PCInventoryValue[Increment][2]=300;}
              }
              
              //Shield
              if(PCInventoryName[Increment][0]=="Frail Shield"){
                  {PCInventoryName[Increment][1]="Equippable Shield";    PCInventoryValue[Increment][1]=1;     PCInventoryValue[Increment][2]=100;}
              }
                  
              if(PCInventoryName[Increment][0]=="Sturdy Shield"){
                  {PCInventoryName[Increment][1]="Equippable Shield";    PCInventoryValue[Increment][1]=5;     PCInventoryValue[Increment][2]=120;}
              }
                  
              if(PCInventoryName[Increment][0]=="Leviathan's Shield"){
                  {PCInventoryName[Increment][1]="Equippable Shield";    PCInventoryValue[Increment][1]=0;     PCInventoryValue[Increment][2]=200;}
              }
              
              // Runs after the item fills, so a slot whose value column 0 is 0 is wiped even when
              // its name matched above. A null name with a nonzero column 0 is left null.
              if((PCInventoryName[Increment][0]=="")||(PCInventoryValue[Increment][0]==0)){
                  {PCInventoryName[Increment][0]=""; PCInventoryName[Increment][1]=""; PCInventoryValue[Increment][0]= 0; PCInventoryValue[Increment][1]= 0; PCInventoryValue[Increment][2]= 0;}
              }
          }
            
          }
      }
}
