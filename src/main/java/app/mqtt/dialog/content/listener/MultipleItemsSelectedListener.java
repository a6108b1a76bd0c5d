package app.mqtt.dialog.content.listener;

import java.util.List;

public interface MultipleItemsSelectedListener {
    /** The positions checked now, in list order. */
    void onItemsSelected(List<Integer> positions);
}
