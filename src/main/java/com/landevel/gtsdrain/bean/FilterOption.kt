package com.landevel.gtsdrain.bean

enum class OptionType { Size, Time, ViewLayou }

/** For Size, [from] and [to] bound the size in bytes; for Time, [from] is the greatest age in milliseconds. */
class FilterOption(val name: String, val type: OptionType, val from: Long? = null, val to: Long? = null)
