/*
 * Shows a layer's style editor as up to four child fragments: a line style and a background style
 * for the layer itself, plus a second line and background pair built from its border when the
 * layer is an OutlineLayer. newInstance packs the layer into the arguments. onCreateView inflates
 * the two-tab layout and commits each child into its own container, f1 to f4. onResume then
 * reaches into the line child's view to hide its default-theme check box and label, so that
 * child's view must exist by the time this fragment resumes.
 */
package app.lorvinia.style.layer.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.map.overlay.BaseLayer
import app.map.overlay.OutlineLayer
import app.lorvinia.style.tabs.TabStyleView
import app.style.base.BaseStyleFragment
import app.style.base.StylePresenter
import app.ui.style.defaultline.DefaultStyleFragment
import com.zenvezo.discovermobile.R

/**
 * [LayerStyleFragment] hosts the default line and background style fragments of a layer,
 * plus the buffer style fragments when the layer is a [GeofenceStyle]
 * See [R.layout.fragment_layer_two_tab_style] for layout relations
 * @property layerLineDefaultStyleFragment [DefaultStyleFragment] is used to manipulate line properties
 * @property mLayerBackgroundDefaultStyleFragment [BackgroundStyleFragment] is used to manipulate background properties
 */
class LayerStyleFragment : BaseStyleFragment(), StylePresenter {

    lateinit var layerLineDefaultStyleFragment: DefaultStyleFragment

    lateinit var mLayerBackgroundDefaultStyleFragment: BackgroundStyleFragment

    /**
     * Assigned only in the OutlineLayer branch of onCreateView; reading it for any other layer
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bufferBackgroundDefaultStyleFragment: DefaultStyleFragment

    /**
     * Like the buffer line fragment, this holds the border's background style and is set only for
     * an OutlineLayer.
     */
    lateinit var mLayerBackgroundBufferDefaultStyleFragment: BackgroundStyleFragment

    lateinit var bufferDefaultStylePresenter: BaseBackgroundPresenter

    override val presenter: TabStyleView get() = bufferDefaultStylePresenter

    companion object {
        fun newInstance(styleModel: BaseLayer): LayerStyleFragment {
            val f = LayerStyleFragment()
            val b = Bundle()
            // Stores the layer as a Serializable argument, so it is kept when the fragment is
            // recreated.
            b.putSerializable("layer_style_arg", styleModel)
            f.arguments = b
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_layer_two_tab_style,
            container,
            false
        )

        val model = styleModel
        // Each child goes in through replace, so a recreated view swaps out whatever fragment
        // already sits in the container instead of stacking a second copy.
        layerLineDefaultStyleFragment = DefaultStyleFragment.newInstance(model)
        // attach fragment line style
        childFragmentManager
            .beginTransaction()
            .replace(R.id.f1, layerLineDefaultStyleFragment)
            .commit()

        // attach fragment layer background style
        mLayerBackgroundDefaultStyleFragment = BackgroundStyleFragment.newInstance(model)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.f2, mLayerBackgroundDefaultStyleFragment)
            .commit()

        // For other layer types f3 and f4 stay empty and both buffer fields stay unassigned.
        if (model is OutlineLayer) {
            val line = model.border
            // attach fragment buffer background style
            bufferBackgroundDefaultStyleFragment = DefaultStyleFragment.newInstance(line)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.f3, bufferBackgroundDefaultStyleFragment)
                .commit()

            // attach fragment buffer layer background style
            mLayerBackgroundBufferDefaultStyleFragment = BackgroundStyleFragment.newInstance(line)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.f4, mLayerBackgroundBufferDefaultStyleFragment)
                .commit()
        }

        return rootView
    }

    override fun onViewCleared() {
        // No-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume. requireView throws if the line child has no view yet, and !!
        // throws if either id is missing from its layout.
        val defaultCheckBox = layerLineDefaultStyleFragment
            .requireView().findViewById<CheckBox>(R.id.default_theme_check_box)!!
        defaultCheckBox.visibility = View.GONE

        val defaultTextView = layerLineDefaultStyleFragment
            .requireView().findViewById<TextView>(R.id.default_theme_text_view)!!
        defaultTextView.visibility = View.GONE
    }
}
