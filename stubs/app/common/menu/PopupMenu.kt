/*
 * Stand-in for the grouped popup-menu library the app was built with (not served on Maven):
 * builds a menu from sections of titled items and custom rows and shows it in a PopupWindow
 * anchored at a view. Only the members the app calls.
 */
package app.common.menu

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.aromaticnectarineapps.facebooksaver.R
import unnamed.MultiActionClickListener

object MenuFactory {
    /** Runs [init] on a new [MenuBuilder] and gives the menu it describes. */
    @JvmStatic
    fun build(init: (MenuBuilder) -> Unit): PopupMenu = PopupMenu(MenuBuilder().also(init))
}

class MenuBuilder {
    @JvmField var style: Int = R.style.Widget_MPM_Menu
    @JvmField val groups: MutableList<GroupBuilder> = ArrayList()
}

class GroupBuilder {
    @JvmField var title: CharSequence? = null
    /** [ItemBuilder]s and [ChipBuilder]s, in the order they show. */
    @JvmField val items: MutableList<Any> = ArrayList()
}

class ItemBuilder {
    @JvmField var titleRes: Int = 0
    @JvmField var iconRes: Int = 0
    @JvmField var dismissOnSelect = true
    var onClick: () -> Unit = {}
}

class ChipBuilder {
    @JvmField var layoutRes: Int = 0
    @JvmField var binder: (View) -> Unit = {}
    var onClick: () -> Unit = {}
}

class PopupMenu(private val menu: MenuBuilder) {
    var popupWindow: PopupWindow? = null

    /** Shows the menu under [anchor]; a tap on an entry closes it and runs the entry's click. */
    fun show(context: Context, anchor: View) {
        val colors = context.obtainStyledAttributes(menu.style, intArrayOf(android.R.attr.background, android.R.attr.textColor))
        val background = colors.getColor(0, Color.WHITE)
        val textColor = colors.getColor(1, Color.BLACK)
        colors.recycle()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(background)
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        for (group in menu.groups) {
            group.title?.let {
                content.addView(TextView(context).apply {
                    text = it
                    setTextColor(textColor)
                    alpha = 0.7f
                    setPadding(padding, padding / 2, padding, padding / 2)
                })
            }
            for (item in group.items) {
                if (item is ChipBuilder) {
                    val row = LayoutInflater.from(context).inflate(item.layoutRes, content, false)
                    item.binder(row)
                    row.setOnClickListener {
                        window.dismiss()
                        item.onClick()
                    }
                    content.addView(row)
                } else {
                    item as ItemBuilder
                    val row = LinearLayout(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(padding, padding / 2, padding, padding / 2)
                        addView(ImageView(context).apply { setImageResource(item.iconRes) })
                        addView(TextView(context).apply {
                            setText(item.titleRes)
                            setTextColor(textColor)
                            setPadding(padding, 0, 0, 0)
                        })
                    }
                    // The library's own item click: runs the item, then closes the menu.
                    row.setOnClickListener(MultiActionClickListener(0, this, item))
                    content.addView(row)
                }
            }
        }
        popupWindow = window
        window.showAsDropDown(anchor)
    }
}
