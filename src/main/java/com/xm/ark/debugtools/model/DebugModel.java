package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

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
	private List<DebugModelItem>     debugModelItems = new ArrayList<>();
	private long                     debugModelTag;
	private Runnable                 runnable;
	public  int                      color;
	
	private DebugModel(String showTitle) {
		this.showTitle = showTitle;
		debugModelTag = System.nanoTime();
		color = Color.parseColor(getRandomColor());
	}

    /**
     * 获取随机颜色
     */
    private String getRandomColor() {
        Random random = new Random();

        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        R = R.length() == 1 ? StringConcatHelper.concat("", new StringBuilder(), R) : R;
        G = G.length() == 1 ? StringConcatHelper.concat("", new StringBuilder(), G) : G;
        B = B.length() == 1 ? StringConcatHelper.concat("", new StringBuilder(), B) : B;

        String color = StringHelper.format("") + R + G + B;
        if (StringHelper.format("").equalsIgnoreCase(color)) {
            String randomColor = getRandomColor();
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return randomColor;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return color;
    }

	public static DebugModel newDebugModel(Context paramContext, String paramString) {
		DebugModel localDebugModel = new DebugModel(paramString);
		DebugModelManager.getInstance(paramContext).register(localDebugModel);
		if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
		
		return localDebugModel;
		
	}
	
	public DebugModel appendItem(DebugModelItem paramDebugModelItem) {
		debugModelItems.add(paramDebugModelItem);
		if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
		return this;
	}
	
	public List<DebugModelItem> getDebugModelItems() {
		List localList = debugModelItems;
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
			System.out.println("i am a java");
		
		return localList;
	}
	
	public long getDebugModelTag() {
		long l = debugModelTag;
		if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
		return l;
		
	}
	
	public Runnable getRunnable() {
		Runnable r = runnable;
		if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
		return r;
	}
	
	public static DebugModel newDebugModel(Context context, String showTitle, Runnable r) {
		DebugModel debugModel = new DebugModel(showTitle, r);
		DebugModelManager.getInstance(context).register(debugModel);
		if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
		return debugModel;
		
	}
	
	private DebugModel(String showTitle, Runnable r) {
		this.showTitle = showTitle;
		debugModelTag = System.nanoTime();
		color = Color.parseColor(getRandomColor());
		runnable = r;
		
	}
}
