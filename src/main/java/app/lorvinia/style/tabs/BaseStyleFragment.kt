/*
 * Acts as a tab page that reads a BaseLayer style from its arguments and drives an abstract
 * presenter through the lifecycle. The presenter attaches when the view is created and detaches
 * when it is destroyed. On each resume it is given the style and binds its listeners, and on each
 * pause it unbinds them. Subclasses provide the layout id and presenter.
 */
package app.lorvinia.style.tabs

import android.os.Bundle
import android.view.View
import app.map.overlay.BaseLayer
import app.layers.BaseLayerFragment

/**
 * Base fragment for the style tabs.
 */
abstract class BaseStyleFragment : BaseLayerFragment(), TabStyleHost {
    lateinit var styleModel: BaseLayer
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            styleModel = args.getSerializable("layer_style_arg") as BaseLayer
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        presenter.unbindListeners()
    }

    override fun onResume() {
        super.onResume()
        // The style is rebound on every resume, so the presenter sees styleModel again after each
        // pause.
        presenter.bindStyle(styleModel)
        presenter.bindListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
    }

    abstract fun getLayoutId(): Int
    abstract val presenter: TabStyleView
}
