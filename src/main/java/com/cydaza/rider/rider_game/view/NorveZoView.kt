/*
 * A game surface that hosts a NorveZoEngine, forwards the engine's GameOutcome events to one
 * optional listener, and can switch touch handling off. While the engine is in its running scene,
 * each frame is drawn by the base view first, and then its left and right edges are faded by
 * masking them with transparent-to-opaque gradients. The start, reset and pause calls map onto the
 * engine's entry and intro scenes.
 */
package com.cydaza.rider.rider_game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent

import app.norvezo.NorveZoConfig
import app.norvezo.NorveZoEngine
import app.scene.GameOverScene
import app.scene.RunningScene
import game.outcome.GameOutcome
import game.surface.GameSurfaceView
import extensions.toPxFloat

class NorveZoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GameSurfaceView<NorveZoConfig>(context, attrs, defStyleAttr) {
	/**
	 * When false, onTouchEvent returns false without passing the event to the base view.
	 */
	private var inputEnabled = true
	private var eventListener: ((GameOutcome) -> Unit)? = null

	/**
	 * Engine events go through notifyEvent, so a listener set later still receives them; with none
	 * set they are dropped.
	 */
	private val gameLogic: NorveZoEngine = NorveZoEngine(context).apply {
		setEventListener { notifyEvent(it) }
	}

	override fun getGameLogic(): NorveZoEngine = gameLogic
	/**
	 * One Paint is reused across frames, with its shader swapped per edge.
	 */
	val paintShader = Paint()

	override fun drawAll(canvas: Canvas) {
		super.drawAll(canvas)
		if (gameLogic.currentScene is RunningScene) {
			drawFadeEdges(canvas)
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean = when {
		inputEnabled -> super.onTouchEvent(event)
		!inputEnabled -> false
		else -> throw NoWhenBranchMatchedException()
	}

	/**
	 * With DST_IN, the drawn content keeps only the gradient's alpha: it is erased where the
	 * gradient is 0x00FFFFFF and kept where it is opaque. The left band spans leftMargin to
	 * leftMargin plus 24f.toPxFloat(), and it fades in toward the centre. The right band ends at
	 * viewportWidth and fades out toward that edge.
	 */
	private fun drawFadeEdges(canvas: Canvas) {
		val leftGradient = LinearGradient(
			gameLogic.leftMargin,
			0f,
			gameLogic.leftMargin + 24f.toPxFloat(),
			0f,
			0x00FFFFFF,
			0xFFFFFFFF.toInt(),
			Shader.TileMode.REPEAT
		)

		val rightGradient = LinearGradient(
			gameLogic.viewportWidth - 24f.toPxFloat(),
			0f,
			gameLogic.viewportWidth.toFloat(),
			0f,
			0xFFFFFFFF.toInt(),
			0x00FFFFFF,
			Shader.TileMode.REPEAT
		)

		paintShader.shader = leftGradient
		// The xfermode is set once here and stays on the paint for the right band as well.
		paintShader.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
		canvas.drawRect(gameLogic.leftMargin, 0f, gameLogic.leftMargin + 24f.toPxFloat(), height.toFloat(), paintShader)

		paintShader.shader = rightGradient
		canvas.drawRect(gameLogic.viewportWidth.toFloat() - 24f.toPxFloat(), 0f, gameLogic.viewportWidth.toFloat(), height.toFloat(), paintShader)
	}


	fun isGameOver(): Boolean = gameLogic.currentScene is GameOverScene

	fun setEventListener(f: (GameOutcome) -> Unit) {
		eventListener = f
	}

	fun startGame() {
		gameLogic.showEntry()
	}

	fun resetGame() {
		gameLogic.showIntro()
	}

	fun setInputEnabled(inputEnabled: Boolean) {
		this.inputEnabled = inputEnabled
	}

	/**
	 * An inactive game ignores touches.
	 */
	fun setActive(active: Boolean) {
		// Only toggles touch input; the engine's scene is left unchanged.
		setInputEnabled(active)
	}

	/**
	 * Leaves the round in play and goes back to the intro scene.
	 */
	fun pause() {
		resetGame()
	}

	/**
	 * Invoked from the engine's callback and forwards the event only if a listener is set.
	 */
	private fun notifyEvent(event: GameOutcome) {
		eventListener?.invoke(event)
	}
}
