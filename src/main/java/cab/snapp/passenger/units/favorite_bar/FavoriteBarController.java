package cab.snapp.passenger.units.favorite_bar;

import androidx.fragment.app.Fragment;

/** The favorite bar child unit; the change-destination controller keeps it once it attaches. */
public class FavoriteBarController extends Fragment {
}
