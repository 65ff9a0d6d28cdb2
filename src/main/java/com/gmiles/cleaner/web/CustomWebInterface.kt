package com.gmiles.cleaner.web

import android.app.Activity

/** The JS interface added to the ad core's web pages. */
class CustomWebInterface(val activity: Activity)
