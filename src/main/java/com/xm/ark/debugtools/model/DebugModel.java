/*
 * Represents a titled debug entry that holds an ordered list of items and an optional action. Both
 * constructors are private, so the static newDebugModel factories are the only way to build one.
 * Each factory registers the new instance with the DebugModelManager for the given context. Every
 * instance also gets a System.nanoTime tag and a random display colour when it is constructed.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DebugModelManager;
import unnamed.StringConcatHelper;
import unnamed.StringHelper;

public class DebugModel implements Serializable {
	public  String                   showTitle;
	/**
	 * Items are kept in the order they are appended. getDebugModelItems returns this same list
	 * rather than a copy, so changes made through it change the model.
	 */
	private List<DebugModelItem>     debugModelItems = new ArrayList<>();
	private long                     debugModelTag;
	private Runnable                 runnable;
	public  int                      color;
	
	private DebugModel(String showTitle) {
		this.showTitle = showTitle;
		debugModelTag = System.nanoTime();
		// The colour is drawn fresh for each instance. Color.parseColor throws
		// IllegalArgumentException if the string built by getRandomColor is not a colour it can
		// read.
		color = Color.parseColor(getRandomColor());
	}

    /**
     * 获取随机颜色
     */
    private String getRandomColor() {
        Random random = new Random();

        String R, G, B;
        // Each channel is a random value from 0 to 255 written in upper-case hex, e.g. 171 gives
        // "AB". Values below 16 give a single character, such as 10 giving "A".
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Only one-character channel strings go through StringConcatHelper.concat; two-character
        // strings are used as they are.
        R = R.length() == 1 ? StringConcatHelper.concat("", new StringBuilder(), R) : R;
        G = G.length() == 1 ? StringConcatHelper.concat("", new StringBuilder(), G) : G;
        B = B.length() == 1 ? StringConcatHelper.concat("", new StringBuilder(), B) : B;

        String color = StringHelper.format("") + R + G + B;
        // If the joined string equals the prefix alone, ignoring case, a new colour is drawn
        // through a recursive call.
        if (StringHelper.format("").equalsIgnoreCase(color)) {
            String randomColor = getRandomColor();
            return randomColor;
        }
        return color;
    }

	public static DebugModel newDebugModel(Context paramContext, String paramString) {
		DebugModel localDebugModel = new DebugModel(paramString);
		// Registration happens before the model is returned, so callers always receive an instance
		// that is already registered.
		DebugModelManager.getInstance(paramContext).register(localDebugModel);
		
		return localDebugModel;
		
	}
	
	public DebugModel appendItem(DebugModelItem paramDebugModelItem) {
		debugModelItems.add(paramDebugModelItem);
		return this;
	}
	
	public List<DebugModelItem> getDebugModelItems() {
		List localList = debugModelItems;
		
		return localList;
	}
	
	public long getDebugModelTag() {
		long l = debugModelTag;
		return l;
		
	}
	
	public Runnable getRunnable() {
		Runnable r = runnable;
		return r;
	}
	
	/**
	 * This works like the two-argument factory but also stores r, which getRunnable later returns.
	 * Models from the other factory leave the runnable null.
	 */
	public static DebugModel newDebugModel(Context context, String showTitle, Runnable r) {
		DebugModel debugModel = new DebugModel(showTitle, r);
		DebugModelManager.getInstance(context).register(debugModel);
		return debugModel;
		
	}
	
	private DebugModel(String showTitle, Runnable r) {
		this.showTitle = showTitle;
		debugModelTag = System.nanoTime();
		color = Color.parseColor(getRandomColor());
		runnable = r;
		
	}
}
