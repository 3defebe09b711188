package app.base.ui.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The MutableLiveData the view models use for their events.
 */
public class MutableLiveData2<T> extends MutableLiveData<T> {
    public MutableLiveData2() {
        super();
    }

    public MutableLiveData2(T value) {
        super(value);
    }
}
