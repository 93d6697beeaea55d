/*
 * Holds size and world position for drawable game objects; both draw methods are empty, leaving
 * drawing to subclasses.
 */
package com.belrelor.client;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 游戏对象基类。
 *
 */
public class GameObj 
{
 
    /**宽度*/
    int Wid;
    
    /**高度*/
    int Hei;
    
    /**在地图中的世界坐标——横*/
    double mapX;
    
    /**在地图中的世界坐标——纵*/
    double mapY;
    
    public void draw()
    {
    	
    }
    
    public void draw(Canvas g, Paint p)
    {
    	
    }
    
}
