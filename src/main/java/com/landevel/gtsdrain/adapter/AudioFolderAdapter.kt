package com.landevel.gtsdrain.adapter

/** Only the type of AudioListActivity.listAdapter, which the screen never fills. */
class AudioFolderAdapter
