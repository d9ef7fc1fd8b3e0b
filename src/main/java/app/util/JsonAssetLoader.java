/*
 * Loads configuration JSON and images, looking first in a "Json" directory obtained from
 * StorageUtils and falling back to the bundled assets. Each JSON loader reads the whole stream,
 * decodes it as UTF-8, and maps it with org.json and Gson. Any exception is printed and turned
 * into a null return, so callers must check for null. Two loaders also copy header-logo and
 * location values into PreferenceStore as a side effect, and getSignInMenuItem builds on
 * loadTabletMenuMain.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.modelapi.HolesBelmarResponse;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import prefs.PreferenceStore;
import prefs.PreferenceStore.PrefType;

public class JsonAssetLoader {

	/**
	 * Returns an open stream that the caller must close, or null when the file is absent.
	 * loadImage uses it too, so images in storage live in the same directory as the JSON files.
	 */
	private static InputStream openJsonFile(final Context context, final String name) {
		try {
			return new FileInputStream(StorageUtils.getOrCreateExternalDir(context, "Json").getAbsolutePath() + "/" + name);
		} catch (FileNotFoundException e) {
			// not in storage; callers fall back to the bundled assets
		}

		return null;
	}

	public static Bitmap loadImage(final Context context, final String imageName) {
		// Names that ListUtils.isNotEmpty rejects return null without touching storage or assets.
		if (!ListUtils.isNotEmpty(imageName)) {
			return null;
		}

		try {
			Bitmap b = null;
			InputStream is = openJsonFile(context, imageName);

			if (is == null) {
				Log.d("ok", "Image Exists in Asset " + imageName);
				AssetManager assets = context.getAssets();
				String path = imageName;
				// Assets are searched in this order: root, then App-Specific-Icons, icons, and
				// Social-Media-Icons. A name found in none of them keeps its bare path, so open
				// throws and the method returns null.
				if (!Arrays.asList(assets.list("")).contains(imageName)) {
					if (Arrays.asList(assets.list("App-Specific-Icons")).contains(imageName))
						path = "App-Specific-Icons/" + imageName;
					else if (Arrays.asList(assets.list("icons")).contains(imageName))
						path = "icons/" + imageName;
					else if (Arrays.asList(assets.list("Social-Media-Icons")).contains(imageName))
						path = "Social-Media-Icons/" + imageName;
				}

				is = context.getAssets().open(path);
			} else {
				Log.d("ok", "Image Exists in Storage " + imageName);
			}

			// decodeStream returns null for data it cannot decode, so a null result can also mean
			// an unreadable image.
			b = BitmapFactory.decodeStream(is);
			is.close();
			return b;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Reads fileName from storage or from assets/Json and returns its "Items" array as ItemData.
	 * It returns null on any failure, including a missing "Items" key.
	 */
	public static ArrayList<ItemData> loadItemsFromJson(final Context context, final String fileName) {
		try {
			InputStream input = openJsonFile(context, fileName);

			if (input == null) {
				input = context.getAssets().open("Json/" + fileName);
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			JSONObject jsonRoot = new JSONObject(json);

			// These preference writes happen before "Items" is read, so they persist even when the
			// method then returns null; values are stored as their JSON text.
			if (jsonRoot.has("StaticHeaderLogo")) {
				Log.d("context", "Inside if condition checking for StaticHeaderLogo");
				PreferenceStore.put(context, "SHL", jsonRoot.get("StaticHeaderLogo").toString(), PrefType.STRING);
			}

			if (jsonRoot.has("OverWriteLocationFromContactUs")) {
				Log.d("context", "Inside if condition checking for OverWriteLocationFromContactUs");
				PreferenceStore.put(context, "OLC",
						jsonRoot.get("OverWriteLocationFromContactUs").toString(), PrefType.STRING);
			}

			String data = jsonRoot.getJSONArray("Items").toString();
			ArrayList<ItemData> list = new Gson().fromJson(data, new TypeToken<ArrayList<ItemData>>() {
			}.getType());
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static ItemData getSignInMenuItem(final Context context) {
		try {
			// Menu_Main.json is parsed afresh on each call, so setting the url changes only the
			// returned object, never the file. A null response throws inside the try and yields
			// null.
			ArrayList<ItemData> list = loadTabletMenuMain(context).getCardList();
			for (int i = 0; i < list.size(); i++) {
				// Only the first card with tag 13 is returned; if none has that tag, the method
				// returns null.
				if (list.get(i).getTag() == 13) {
					list.get(i).setUrl("Menu_Signin");
					return list.get(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Same flow as loadItemsFromJson, including the SHL and OLC writes, but returns the "Popups"
	 * array.
	 */
	public static ArrayList<ItemData> loadPopupItems(final Context context, final String fileName) {
		try {
			InputStream input = openJsonFile(context, fileName);

			if (input == null)
				input = context.getAssets().open("Json/" + fileName);

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			JSONObject jsonRoot = new JSONObject(json);

			if (jsonRoot.has("StaticHeaderLogo")) {
				Log.d("context", "Inside if condition checking for StaticHeaderLogo");
				PreferenceStore.put(context, "SHL", jsonRoot.get("StaticHeaderLogo").toString(), PrefType.STRING);
			}

			if (jsonRoot.has("OverWriteLocationFromContactUs")) {
				Log.d("context", "Inside if condition checking for OverWriteLocationFromContactUs");
				PreferenceStore.put(context, "OLC", jsonRoot.get("OverWriteLocationFromContactUs").toString(),
						PrefType.STRING);
			}

			String data = jsonRoot.getJSONArray("Popups").toString();
			ArrayList<ItemData> list = new Gson().fromJson(data, new TypeToken<ArrayList<ItemData>>() {
			}.getType());
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static AppSpecificData loadAppSpecificData(final Context context) {
		try {
			InputStream input = openJsonFile(context, "appspecific.json");

			if (input == null) {
				// Unlike the other loaders, this asset fallback is at the assets root rather than
				// under Json/.
				input = context.getAssets().open("appspecific.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			return new Gson().fromJson(json, AppSpecificData.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Maps Ev_Menu_Main.json into the same response type that loadTabletMenuMain uses.
	 */
	public static TabletMenuMainResponse loadEvMenuMain(final Context context) {
		try {
			InputStream input = openJsonFile(context, "Ev_Menu_Main.json");

			if (input == null) {
				input = context.getAssets().open("Json/Ev_Menu_Main.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			return new Gson().fromJson(json, TabletMenuMainResponse.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static HolesBelmarResponse loadHolesBelmar(final Context context) {
		try {
			InputStream input = openJsonFile(context, "holes_belmar.json");

			if (input == null) {
				input = context.getAssets().open("Json/holes_belmar.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			return new Gson().fromJson(json, HolesBelmarResponse.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static ArrayList<MakesData> loadMakesModels(final Context context) {
		try {
			InputStream input = openJsonFile(context, "VehMakesModels.json");

			if (input == null) {
				input = context.getAssets().open("Json/VehMakesModels.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			JSONObject jsonRoot = new JSONObject(json);

			// Only the "Items" array is mapped; other top-level keys are ignored, and no
			// preferences are written.
			String data = jsonRoot.getJSONArray("Items").toString();
			ArrayList<MakesData> list = new Gson().fromJson(data, new TypeToken<ArrayList<MakesData>>() {
			}.getType());
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
			// This is the only loader that also shows a long Toast on failure, so the context must
			// be able to show one.
			Toast.makeText(context, "Json Not found", Toast.LENGTH_LONG).show();
			Log.d("ok", "NO JSON");
			return null;
		}
	}

	/**
	 * loadTabletMenuMain also reads Menu_Main.json but maps it into a different type; each call
	 * parses the file independently.
	 */
	public static MenuMainResponse loadMenuMain(final Context context) {
		try {
			InputStream input = openJsonFile(context, "Menu_Main.json");

			if (input == null) {
				input = context.getAssets().open("Json/Menu_Main.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			return new Gson().fromJson(json, MenuMainResponse.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static ItemData loadMenuLeft(final Context context) {
		try {
			InputStream input = openJsonFile(context, "Menu_Left.json");

			if (input == null) {
				input = context.getAssets().open("Json/Menu_Left.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			// The whole Menu_Left.json is mapped as a single ItemData rather than a list.
			return new Gson().fromJson(json, ItemData.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Menu_LeftNav.json is mapped into the same response type as loadMenuMain.
	 */
	public static MenuMainResponse loadMenuLeftNav(final Context context) {
		try {
			InputStream input = openJsonFile(context, "Menu_LeftNav.json");

			if (input == null) {
				input = context.getAssets().open("Json/Menu_LeftNav.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			return new Gson().fromJson(json, MenuMainResponse.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * getSignInMenuItem depends on this; it returns null on any read or parse failure.
	 */
	public static TabletMenuMainResponse loadTabletMenuMain(final Context context) {
		try {
			InputStream input = openJsonFile(context, "Menu_Main.json");

			if (input == null) {
				input = context.getAssets().open("Json/Menu_Main.json");
			}

			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();

			String json = new String(buffer, "UTF-8");
			return new Gson().fromJson(json, TabletMenuMainResponse.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
