/*
 * The two ways to lay out a list; AudioViewModel starts with List.
 */
package com.landevel.gtsdrain.model

enum class LayoutStyle { List, Grid }
