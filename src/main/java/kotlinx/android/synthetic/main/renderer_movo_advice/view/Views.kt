package kotlinx.android.synthetic.main.renderer_movo_advice.view
