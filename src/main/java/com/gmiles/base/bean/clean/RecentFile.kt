package com.gmiles.base.bean.clean

/** A recently changed file, or a folder of recent images (photoCount, children). */
class RecentFile(
    val type: String,
    val time: String,
    val name: String,
    val folderName: String,
    val size: String,
    val photoCount: Int,
    val folderPath: String,
    val filePath: String,
    val children: List<String>
)
