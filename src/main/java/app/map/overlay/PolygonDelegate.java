package app.map.overlay;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.annotation.Nullable;

import maps.model.codec.PatternItem;
import maps.model.codec.PolygonHole;
import app.maps.sdk.core.wrapper.ObjectWrapper;

/**
 * Remote delegate for a shape drawn on the map from a list of points.
 */
public interface PolygonDelegate extends IInterface {
  /** Removes the polygon from the map. */
  void remove() throws RemoteException;

  /** Returns the polygon's ID. */
  String getId() throws RemoteException;

  /** Sets the vertices of the polygon. */
  void setPoints(List<LatLng> points) throws RemoteException;

  /** Returns the vertices of the polygon. */
  List<LatLng> getPoints() throws RemoteException;

  /**
   * Sets the holes of the polygon. The parameter is marked nullable, so callers may pass null as
   * well as a list.
   */
  void setHoles(@Nullable List<PolygonHole> holes) throws RemoteException;

  /**
   * Returns the holes of the polygon. Unlike the setter's parameter, the result carries no
   * nullable mark.
   */
  List<PolygonHole> getHoles() throws RemoteException;

  /** Sets whether to draw each segment of the polygon as a geodesic. */
  void setGeodesic(boolean geodesic) throws RemoteException;

  /** Returns whether each segment is drawn as a geodesic. */
  boolean isGeodesic() throws RemoteException;

  /** Sets the depth ordering for this polygon. */
  void setZIndex(float zIndex) throws RemoteException;

  /** Gets the z-index for this polygon. */
  float getZIndex() throws RemoteException;

  /** Allows the polygon to be visible or hidden. */
  void setVisible(boolean visible) throws RemoteException;

  /** Returns whether the polygon is visible. */
  boolean isVisible() throws RemoteException;

  /** Returns whether the given delegate refers to the same polygon. */
  boolean isSameAs(@Nullable PolygonDelegate other) throws RemoteException;

  /** Returns a hash code for the polygon. */
  int getHashCode() throws RemoteException;

  /** Stores a new object to associate with the polygon. */
  void setTag(ObjectWrapper tag) throws RemoteException;

  /** Returns the stored object associated with the polygon. */
  ObjectWrapper getTagWrapper() throws RemoteException;

  /** Sets the flag indicating whether this polygon reacts to touch events or whether it is transparent to them. */
  void setClickable(boolean clickable) throws RemoteException;

  /** Returns whether this polygon reacts to touch events or whether it is transparent to them. */
  boolean isClickable() throws RemoteException;

  /** Sets the stroke width of this polygon's path. */
  void setStrokeWidth(float width) throws RemoteException;

  /** Returns the stroke width of this polygon's path. */
  float getStrokeWidth() throws RemoteException;

  /**
   * Sets the stroke color in the ARGB format.
   */
  void setStrokeColor(int strokeColor) throws RemoteException;

  /**
   * Returns the value in the ARGB format of the stroke color of the polygon.
   */
  int getStrokeColor() throws RemoteException;

  /**
   * Sets the style for the joints of the polygon.
   */
  void setStrokeJointType(int strokeJointType) throws RemoteException;

  /**
   * Returns the style for the joints of the polygon.
   */
  int getStrokeJointType() throws RemoteException;

  /**
   * Returns the stroke pattern as a single PatternItem, not as a list of items.
   */
  PatternItem getStrokePattern() throws RemoteException;

  /**
   * Sets the stroke pattern. As with every method here, a failed cross-process call surfaces as a
   * RemoteException.
   */
  void setStrokePattern(PatternItem strokePattern) throws RemoteException;

  /**
   * Returns the pattern used to fill the polygon.
   */
  PatternItem getFillPattern() throws RemoteException;

  /**
   * Sets the fill pattern, which is a separate value from the stroke pattern.
   */
  void setFillPattern(PatternItem fillPattern) throws RemoteException;
}
