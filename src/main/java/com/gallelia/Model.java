package com.gallelia;

import java.util.ArrayList;
import java.util.Iterator;

public class Model
{
     public static ArrayList<Item> Items;
 
     /**
      * Ids start at 1 and follow insertion order: the tag colour is 1, then with coupons the VIP
      * item is 2 and Contest is 3, and without them Contest is 2. show_coupons must not be null,
      * because comparing it to true unboxes it.
      */
     public static void LoadModel(Boolean show_coupons)
     {
    	 int item_count=1;
    	 Items = new ArrayList<Item>();
    	 Items.add(new Item(item_count++, "icon_table_tag_color.png", "Tag Color of the Week", ""));
    	 if (show_coupons==true){
    		 Items.add(new Item(item_count++, "icon_table_vip_coupons.png", "VIP Rewards Center", ""));
    	 }
         Items.add(new Item(item_count++, "icon_table_contest.png", "Contest & Events", ""));
         Items.add(new Item(item_count++, "icon_table_gallery.png", "Latest Finds Gallery", ""));
         Items.add(new Item(item_count++, "icon_table_logo_gear.png", "Shop Logo Gear", "https://www.logogear.example/shop/index.html"));
         Items.add(new Item(item_count++, "icon_table_donations.png", "Donations", ""));
         Items.add(new Item(item_count++, "icon_table_locations.png", "Locations & Hours", ""));
   }
     /**
      * Linear scan that returns the first match or null. LoadModel must run first, because Items
      * is null until then.
      */
     public static Item GetbyId(int i)
     {
         for (Iterator<Item> it =Items.iterator(); it.hasNext();){
   		  Item item = it.next();
   		  if(item.Id==i){
   			  return item;
   		  }
   		  
   	  }
    	return null;
     }
}
