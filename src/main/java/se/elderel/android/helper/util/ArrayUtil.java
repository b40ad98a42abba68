/*
 * Static list helpers: emptiness and index checks, Realm list validity, string membership, joining
 * and logging.
 */
package se.elderel.android.helper.util;

import android.util.Log;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtil {

  public static boolean notEmptyAndValid(List list, int index) {
    // A null list returns false without throwing, because the emptiness check short-circuits
    // before size is read.
    return !ArrayUtil.isEmpty(list) && ArrayUtil.isValidIndex(index, list);
  }

  public static boolean isValidIndex(int index, List list) {
    // For a list of size 3, indexes 0 to 2 pass, while -1 and 3 fail.
    return index > -1 && index < list.size();
  }

  public static boolean isEmpty(List list) {
    return list == null || list.isEmpty();
  }

  public static boolean isValidRealmList(List list) {
    // Any list that is not a RealmList counts as valid.
    if (list instanceof RealmList) {
      return ((RealmList) list).isValid();
    }
    return true;
  }

  public static ArrayList emptyList() {
    return new ArrayList();
  }

  public static void logArray(String tag, List list) {
    for (int i = 0; i < list.size(); i++) {
      Log.e(tag, "" + list.get(i));
    }
  }

  public static boolean stringListContains(List<String> list, String match) {
    for (String item : list) {
      // Compares with item.equals, so a null element in the list throws.
      if (item.equals(match)) {
        return true;
      }
    }
    return false;
  }

  public static String toSeparatedString(List<String> strings, String separator) {
    StringBuilder stringBuilder = new StringBuilder();
    if (strings != null) {
      for (int i = 0; i < strings.size(); i++) {
        stringBuilder.append(strings.get(i));
        // The separator goes only between items: a, b and c joined with a comma give a,b,c, and a
        // null list gives an empty string.
        if (i < strings.size() - 1) {
          stringBuilder.append(separator);
        }
      }
    }
    return stringBuilder.toString();
  }
}
