/*
 * Navigation directions for action q6 that carry a required path array, images, and a required
 * selected name, selectImage. Both live in the arguments map, are copied to a Bundle by
 * getArguments, and feed equals, hashCode and toString.
 */
package app.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.common.helper.util.AppUtils;
import com.lannelia.lanress.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * ShowImagePreviewControlFragmentArgs类用于封装显示图片预览控制片段的参数
 * 它实现了NavDirections接口，该接口定义了导航到特定片段时的参数和操作
 */
public class ShowImagePreviewControlFragmentArgs implements NavDirections {

    // 使用HashMap来存储参数，以键值对的形式管理传递到片段的参数
    public final HashMap arguments = new HashMap();

    // 构造函数，接收图片数组、选定的图片名称和一个标记参数，用于初始化参数
    public ShowImagePreviewControlFragmentArgs(String[] images, String selectImage, app.puzzle.image.save.databinding.ToolbarFragmentBinding marker) {
        // 检查图片数组是否为空，如果为空则抛出异常
        if (images == null) {
            // Checks run in argument order, so a null images throws before selectImage is looked
            // at.
            throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
        }
        // 将图片数组存入arguments
        this.arguments.put("images", images);
        // 检查选定图片是否为空，如果为空则抛出异常
        if (selectImage == null) {
            throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
        }
        // 将选定图片的名称存入arguments
        this.arguments.put("selectImage", selectImage);
    }

    // 返回与当前片段关联的操作ID
    @Override
    public int getActionId() {
        return R.id.q6;
    }

    // 重写equals方法以比较两个ShowImagePreviewControlFragmentArgs实例是否相等
    @Override
    public boolean equals(Object object) {
        // 检查是否是同一个对象引用
        if (this == object) {
            return true;
        }
        if (null == object) {
            return false;
        } else {
            // 检查类型是否匹配
            if (ShowImagePreviewControlFragmentArgs.class != object.getClass()) {
                return false;
            }
        }
        // 进一步比较存储的参数数组和选定图片的名称
        ShowImagePreviewControlFragmentArgs that = (ShowImagePreviewControlFragmentArgs) object;
        if (arguments.containsKey("images") != that.arguments.containsKey("images")) {
            return false;
        }
        // Calling equals on arrays is Object.equals, which compares references, not elements.
        if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
            return false;
        }
        if (arguments.containsKey("selectImage") != that.arguments.containsKey("selectImage")) {
            return false;
        }
        // This uses the same null-tolerant pattern as images, though the constructor never stores
        // null.
        return getSelectImage() != null ? getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() == null;
    }

    // 提供一个方法，用于从当前对象的参数中创建一个Bundle对象
    @NonNull
    @Override
    public Bundle getArguments() {
        // Each key is copied only if present, and instances from this constructor always hold
        // both.
        Bundle __outBundle = new Bundle();
        // 如果存在图片数组和选定图片的名称，则将它们存入Bundle
        String[] images;
        if (arguments.containsKey("images")) {
            images = (String[]) arguments.get("images");
            __outBundle.putStringArray("images", images);
        }
        if (arguments.containsKey("selectImage")) {
            String selectImage = (String) arguments.get("selectImage");
            __outBundle.putString("selectImage", selectImage);
        }
        return __outBundle;
    }

    // 重写hashCode方法，基于存储的参数数组和选定图片的名称生成哈希码
    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the elements, so images {"a"} gives 31 × 1 + 97 = 128. With
        // selectImage "a" (97), the result is 31 × (31 × (31 + 128) + 97) = 31 × 5026 = 155806
        // before the constant.
        return 31 * (31 * (31 + Arrays.hashCode(getImages())) + (getSelectImage() != null ? getSelectImage().hashCode() : 0)) + 2131296932;
    }

    // 获取与当前片段关联的图片数组
    @NonNull
    public String[] getImages() {
        return (String[]) arguments.get("images");
    }

    @NonNull
    public String getSelectImage() {
        return (String) arguments.get("selectImage");
    }

    // 重写toString方法 返回当前片段的参数和操作ID的字符串表示
    @Override
    public String toString() {
        // AppUtils.builderWithInt receives the prefix, the action id and the next label, and
        // images and selectImage are appended after it.
        StringBuilder builder = AppUtils.builderWithInt("ShowImagePreviewControlFragment(actionId=", R.id.q6, "){images=");
        // append receives the array as an Object, so the text is the array's default toString
        // (type and identity hash), not the paths.
        builder.append(getImages());
        builder.append(", selectImage=");
        builder.append(getSelectImage());
        builder.append("}");
        return builder.toString();
    }
}
