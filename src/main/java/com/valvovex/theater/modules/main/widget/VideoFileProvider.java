/*
 * Subclasses FileProvider without adding behavior, giving the app its own provider class.
 */
package com.valvovex.theater.modules.main.widget;

import androidx.core.content.FileProvider;

public class VideoFileProvider extends FileProvider {

}
