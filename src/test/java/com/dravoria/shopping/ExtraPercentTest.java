/*
 * Robolectric tests drive the ExtraPercent screen through its launcher intent by typing values
 * into five fields and clicking buttons. Each click's result is read from a paired view, Button03
 * for the calculated price and Button06 for the cart total. Pop-up messages are read through
 * ShadowToast. Each test gets a fresh activity from the @Before method, so the cart total starts
 * from nothing in every test.
 */
package com.dravoria.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtraPercentTest {
	private static final int[] FIELDS = {R.id.EditText01, R.id.EditText02, R.id.EditText03, R.id.EditText04, R.id.etTax};
	/**
	 * Traced example: 50 less 20% is 40, less a further 10% is 36, times 2 is 72, plus 8% tax is
	 * 77.76.
	 */
	private static final String[] ITEM = {"50", "20", "10", "2", "8"};
	private ExtraPercent screen;

	@Before
	public void startFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dravoria.shopping");
		// Fails early if the launcher no longer opens ExtraPercent.
		assertEquals(ExtraPercent.class.getName(), launch.getComponent().getClassName());
		screen = Robolectric.buildActivity(ExtraPercent.class, launch).setup().get();
	}

	/**
	 * Fills only as many fields as values are given, starting at the first, and leaves the rest
	 * untouched.
	 */
	private void fill(String... values) {
		for (int i = 0; i < values.length; i++) {
			text(FIELDS[i]).setText(values[i]);
		}
	}

	private TextView text(int id) {
		return screen.findViewById(id);
	}

	/**
	 * Clicks one view and returns the text then shown by another, usually a different one.
	 */
	private String click(int id, int shown) {
		screen.findViewById(id).performClick();
		return text(shown).getText().toString();
	}

	private String buyItem() {
		fill(ITEM);
		click(R.id.Button02, R.id.Button03);
		return click(R.id.Button04, R.id.Button06);
	}

	@Test
	public void startShowsBannerFieldsAndButtons() {
		int[] views = {R.id.adView, R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05, R.id.Button06};
		for (int id : views) {
			assertTrue(screen.findViewById(id).isShown());
		}
		for (int id : FIELDS) {
			assertTrue(text(id).isShown());
		}
	}

	@Test
	public void calculateStacksDiscountsAndAddsTax() {
		fill(ITEM);
		assertEquals("77.76", click(R.id.Button02, R.id.Button03));
		assertEquals(Color.CYAN, ((ColorDrawable) text(R.id.Button03).getBackground()).getColor());
	}

	@Test
	public void calculateNamesFirstEmptyFieldAndRejectsBadValues() {
		String[] toasts = {"Enter Item Price", "Enter PERCENTAGE OFF or ZERO", "Enter EXTRA PERCENTAGE OFF or ZERO",
				"Enter QUANTITY or ONE", "Enter SALES TAX or ZERO"};
		for (int i = 0; i < toasts.length; i++) {
			// Copying the first i values fills fields 0 to i-1 and leaves field i empty, so its
			// toast is the one expected.
			fill(Arrays.copyOf(ITEM, i));
			click(R.id.Button02, R.id.Button03);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		fill("50", "20", "10", "2", ".");
		// On bad input the label keeps its text, which is "Sale price" when no result has been
		// shown yet.
		assertEquals("Sale price", click(R.id.Button02, R.id.Button03));
		assertEquals("VERIFY YOUR NUMBERS", ShadowToast.getTextOfLatestToast());
		fill("50", "60", "50", "2", "8");
		click(R.id.Button02, R.id.Button03);
		assertEquals("VERIFY YOUR PERCENTAGE VALUES", ShadowToast.getTextOfLatestToast());
		fill("50", "20", "10", "0", "8");
		assertEquals("Sale price", click(R.id.Button02, R.id.Button03));
		assertEquals("QUANTITY MUST BE ONE OR MORE", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addToCartKeepsRunningTotal() {
		assertEquals("77.76", buyItem());
		assertEquals("155.52", click(R.id.Button04, R.id.Button06));
		fill("10", "0", "0", "1", "0");
		click(R.id.Button02, R.id.Button03);
		// 155.52 plus the 10.00 item gives 165.52.
		assertEquals("165.52", click(R.id.Button04, R.id.Button06));
	}

	@Test
	public void resetEmptiesFieldsButKeepsCart() {
		buyItem();
		assertEquals("", click(R.id.Button01, R.id.Button03));
		for (int id : FIELDS) {
			assertEquals("", text(id).getText().toString());
		}
		assertEquals("77.76", click(R.id.Button04, R.id.Button06));
	}

	@Test
	public void clearCartStartsTotalFromZero() {
		buyItem();
		// An empty label shows the cart was cleared. The next add then gives 77.76 rather than a
		// larger running total.
		assertEquals("", click(R.id.Button05, R.id.Button06));
		assertEquals("77.76", click(R.id.Button04, R.id.Button06));
	}
}
