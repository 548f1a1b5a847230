/*
 * Game state the surface view drives: it supplies sprites to draw, takes touches and size, and
 * starts, configures and stops play.
 */
package game.surface

import game.sprites.Sprite

interface GameLogic<T : GameConfig> {

    fun start()

    fun getTopObject(): Sprite?

    fun hasActiveObject(): Boolean

    fun getObjects():List<Sprite>

    public  fun onTouch(x:Float,y: Float): Boolean

    public fun setSize(width: Int, height: Int)

    fun setConfig(config:T)

    fun isRunning():Boolean

    fun stop()
}
