/*
 * Public-field holder for one menu entry: numeric id, icon asset path, display name and a
 * destination string.
 */
package com.gallelia;

public class Item {
     public int Id;
     public String IconFile;
     public String Name;
     public String Destination;
     
     public Item(int id, String iconFile, String name, String destination) {
           Id = id;
           IconFile = iconFile;
           Name = name;
           Destination = destination;
     }
}
