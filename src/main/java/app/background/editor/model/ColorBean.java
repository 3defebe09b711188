/*
 * Builds colour choices from resource arrays, either gradients with an angle or single swatches,
 * each keeping the colour strings and their parsed ints side by side. Equality and hashing use the
 * angle and the parsed ints, and the diff callback uses them to match rows.
 */
package app.background.editor.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ColorBean {
	public int angle;
	public ArrayList<String> colors;
	/**
	 * Parsed from colors, one int per string in the same order.
	 */
	public int[] arrayColors;
	/** The row title of the colour strip (none for plain swatches). */
	public String name;

	/**
	 * Each entry of the shade array is split on commas into one gradient, and its angle comes from
	 * the angle array at the same index, so that array must be at least as long; "#FF0000,#0000FF"
	 * gives two colours.
	 */
	public static ArrayList<ColorBean> getShades(Context context) {
		// A null context yields an empty list instead of failing.
		if (context == null) return new ArrayList();

		Resources resources = context.getResources();
		String[] stringArray = resources.getStringArray(R.array.array_color_shade);
		List<String> list = Arrays.asList(stringArray);
		int[] angles = resources.getIntArray(R.array.array_color_shade_angle);
		ArrayList<ColorBean> newGroup = new ArrayList<>();

		for (int i = 0; i < list.size(); i++) {
			ColorBean group = new ColorBean();
			ArrayList<String> newColor = new ArrayList<>();
			String shade = list.get(i);
			String[] split = shade.split(",");
			int[] newArrayColor = new int[split.length];
			for (int j = 0; j < split.length; j++) {
				String color = split[j];
				newColor.add(color);
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
				newArrayColor[j] = Color.parseColor(color);
			}
			group.colors = newColor;
			group.angle = angles[i];
			group.arrayColors = newArrayColor;
			newGroup.add(group);
		}
		return newGroup;
	}

	/**
	 * Each entry becomes a one-colour bean with the default angle 0.
	 */
	public static ArrayList<ColorBean> getOnlyColors(Context context) {
		if (context == null) return new ArrayList();

		List<String> colorList = Arrays.asList(context.getResources().getStringArray(R.array.array_color_only));
		ArrayList<ColorBean> result = new ArrayList<>();
		Iterator<String> it = colorList.iterator();
		while (it.hasNext()) {
			ColorBean colorBean = new ColorBean();
			ArrayList<String> colors = new ArrayList<>();
			String color = it.next();
			colors.add(color);
			colorBean.colors = colors;
			colorBean.arrayColors = new int[]{Color.parseColor(color)};
			result.add(colorBean);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ColorBean)) {
			return false;
		}
		ColorBean colorBean = (ColorBean) obj;
		// The colour strings and the name are ignored; only the angle and the parsed ints count.
		return this.angle == colorBean.angle && Arrays.equals(this.arrayColors, colorBean.arrayColors);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal beans hash alike.
		return Arrays.hashCode(this.arrayColors) + (Objects.hash(this.angle) * 31);
	}

	@NonNull
	@Override
	public String toString() {
		return "ColorBean{angle=" + this.angle + ", colors=" + this.colors + ", arrayColors=" + Arrays.toString(this.arrayColors) + '}';
	}

	public static class ColorBeanDiffCallback extends DiffUtil.ItemCallback {
		@Override
		public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
			// A bean with no colours never matches any item.
			int[] oldColors = ((ColorBean) oldItem).arrayColors;
			if (oldColors.length == 0) {
				return false;
			}
			int[] newColors = ((ColorBean) newItem).arrayColors;
			// Besides equal contents the two beans must share the same array object, so beans from
			// separate getShades calls never match even with equal colours.
			return newColors.length != 0 && Arrays.equals(oldColors, newColors) && ((ColorBean) oldItem).arrayColors == ((ColorBean) newItem).arrayColors;
		}

		@Override
		public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
			return Objects.equals((ColorBean) oldItem, (ColorBean) newItem);
		}
	}
}
