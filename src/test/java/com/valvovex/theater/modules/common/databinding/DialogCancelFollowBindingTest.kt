package com.valvovex.theater.modules.common.databinding

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import com.valvovex.theater.modules.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogCancelFollowBindingTest {

    @Test
    fun bindingFindsItsViewsAndStylesThemOnTheFirstPass() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_follow, null, false)
        val binding = DialogCancelFollowBindingImpl(null, root)

        assertSame(root.findViewById(R.id.title), binding.titleText)
        assertSame(root.findViewById(R.id.tip), binding.tipText)
        assertEquals("再想想", binding.cancelButton.text.toString())
        assertEquals("确定", binding.okButton.text.toString())
        assertNull(root.tag)
        assertTrue(binding.hasPendingBindings())

        binding.executePendingBindings()

        val density = context.resources.displayMetrics.density
        val cancel = binding.cancelButton.background as GradientDrawable
        assertEquals(0xff505050.toInt(), cancel.color!!.defaultColor)
        assertEquals(8 * density, cancel.cornerRadius)
        val ok = binding.okButton.background as GradientDrawable
        assertNull(ok.color)
        val rootBackground = root.background as GradientDrawable
        assertEquals(0xffffffff.toInt(), rootBackground.color!!.defaultColor)
        assertEquals(12 * density, rootBackground.cornerRadius)
        assertTrue(!binding.hasPendingBindings())
    }
}
