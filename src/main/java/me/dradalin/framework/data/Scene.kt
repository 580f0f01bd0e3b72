/*
 * Holds a scene's id and name, its current and total progress, and a change flag.
 */
package me.dradalin.framework.data

data class Scene constructor(
    val id: Int,
    val name: String,
    val progress: Float,
    val totalProgress: Float,
    val hasSceneChange: Boolean,
)
