/*
 * Routes numbered state events to the accessor objects that handle them. The StateHandler
 * constructor fills three tables that share one id per event: a name-to-id map and two caller
 * arrays. getObserverOffset maps a state class name to the first id of its block. register wraps
 * objects in one shared accessor per accessor class, made on first use and hooked by
 * addToCallerLists into each caller whose interface it implements. onStateChangeEvent then flags
 * the id in the shared initStates array, runs the inline callers at once and posts the main-thread
 * ones, merging repeat firings.
 */
package com.altedor.babypics;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.altedor.babypics.events.$EventAccessorMap;

import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_COLOR;
import ly.img.android.events.$EventCall_BrushSettings_COLOR_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_BrushSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_HARDNESS;
import ly.img.android.events.$EventCall_BrushSettings_HARDNESS_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_SIZE;
import ly.img.android.events.$EventCall_BrushSettings_SIZE_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_BrushSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_BACKGROUND_COLOR;
import ly.img.android.events.$EventCall_CameraSettings_BACKGROUND_COLOR_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_CAMERA_ROLL_INTENT;
import ly.img.android.events.$EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_OUTPUT_PATH;
import ly.img.android.events.$EventCall_CameraSettings_OUTPUT_PATH_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_CameraSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_CameraState_CAMERA_FACE_SWITCH;
import ly.img.android.events.$EventCall_CameraState_CAMERA_FACE_SWITCH_MainThread;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_CLOSE;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_CLOSE_MainThread;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_OPEN;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_OPEN_MainThread;
import ly.img.android.events.$EventCall_CameraState_FLASH_MODE;
import ly.img.android.events.$EventCall_CameraState_FLASH_MODE_MainThread;
import ly.img.android.events.$EventCall_CameraState_HDR_MODE;
import ly.img.android.events.$EventCall_CameraState_HDR_MODE_MainThread;
import ly.img.android.events.$EventCall_CameraState_IS_READY;
import ly.img.android.events.$EventCall_CameraState_IS_READY_MainThread;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_CANCELED;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_CANCELED_MainThread;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_OPEN;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_OPEN_MainThread;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKE;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKE_MainThread;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKEN;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKEN_MainThread;
import ly.img.android.events.$EventCall_CameraState_STATE_REVERTED;
import ly.img.android.events.$EventCall_CameraState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BLACKS;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BLACKS_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BRIGHTNESS;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CLARITY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CLARITY_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CONTRAST;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CONTRAST_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_EXPOSURE;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_EXPOSURE_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_GAMMA;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_GAMMA_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_HIGHLIGHT;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_HIGHLIGHT_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SATURATION;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SATURATION_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SHADOW;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SHADOW_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_TEMPERATURE;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_TEMPERATURE_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_WHITES;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_WHITES_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN;
import ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY;
import ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE;
import ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY;
import ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH;
import ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE;
import ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE;
import ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE;
import ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT;
import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_IS_READY;
import ly.img.android.events.$EventCall_EditorShowState_IS_READY_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP;
import ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID;
import ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_FILTER;
import ly.img.android.events.$EventCall_FilterSettings_FILTER_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_FilterSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_GRADIENT_RADIUS;
import ly.img.android.events.$EventCall_FocusSettings_GRADIENT_RADIUS_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_INTENSITY;
import ly.img.android.events.$EventCall_FocusSettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_MODE;
import ly.img.android.events.$EventCall_FocusSettings_MODE_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_POSITION;
import ly.img.android.events.$EventCall_FocusSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_FocusSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_OPACITY;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_OPACITY_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_SCALE;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_SCALE_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED;
import ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_INK_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_POSITION;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_TINT_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR;
import ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT;
import ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_BACKDROP;
import ly.img.android.events.$EventCall_OverlaySettings_BACKDROP_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_BLEND_MODE;
import ly.img.android.events.$EventCall_OverlaySettings_BLEND_MODE_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_INTENSITY;
import ly.img.android.events.$EventCall_OverlaySettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_OverlaySettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_POSITION;
import ly.img.android.events.$EventCall_OverlaySettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_OverlaySettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START_MainThread;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY_MainThread;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE_MainThread;
import ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED;
import ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_INVERT;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_INVERT_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PADDING;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PADDING_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_POSITION;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_SEED;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_SEED_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_TEXT;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_TEXT_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_BOUNDING_BOX;
import ly.img.android.events.$EventCall_TextLayerSettings_BOUNDING_BOX_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_TextLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_TextLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TextLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_TEXT_SIZE;
import ly.img.android.events.$EventCall_TextLayerSettings_TEXT_SIZE_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ROTATION;
import ly.img.android.events.$EventCall_TransformSettings_ROTATION_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigAdjustment_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigAdjustment_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigAdjustment_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigAdjustment_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigAspect_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigAspect_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigAspect_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigAspect_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigBrush_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigBrush_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigBrush_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigBrush_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigFilter_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigFilter_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigFilter_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigFilter_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigFocus_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigFocus_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigFocus_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigFocus_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigFrame_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigFrame_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigFrame_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigFrame_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigMainMenu_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigMainMenu_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigMainMenu_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigMainMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigOverlay_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigOverlay_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigOverlay_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigOverlay_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigSticker_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigSticker_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigTextDesign_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigTextDesign_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigTextDesign_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigTextDesign_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigText_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigText_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigText_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigText_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigTheme_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigTheme_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigTheme_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_AND_LEAVE;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_AND_LEAVE;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_GROUND;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_GROUND_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_REFRESH_PANEL;
import ly.img.android.events.$EventCall_UiStateMenu_REFRESH_PANEL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.events.$EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED;
import ly.img.android.events.$EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread;
import ly.img.android.events.$EventCall_UiStateSticker_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiStateSticker_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiState_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiState_TOOL_MODE;
import ly.img.android.events.$EventCall_UiState_TOOL_MODE_MainThread;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The event table of the whole app, chosen by SettingsList through the string resource
 * imgly_pesdk_module_package. It numbers the events of every state class of all modules and calls
 * the accessors registered for each, on the raising thread and on the main thread.
 */
public class PESDKEvents implements EventHandlerInterface {

    static {
        // The app map touches every module map, so all accessors are registered before any lookup.
        $EventAccessorMap.classAccessorsMap.size();
    }

    /**
     * Event name to id. The id is also the slot in both caller arrays and in initStates.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();

    /**
     * One accessor instance per accessor class; it holds every registered object it serves.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
    /**
     * Guards only the eventAccessors map. register and unregister release it before touching any
     * caller or calling an accessor's add or remove.
     */
    protected Lock eventAccessorLock = new ReentrantLock();

    /**
     * Indexed by event id across 178 slots. Each slot holds the caller that runs its accessors on
     * the thread that calls onStateChangeEvent.
     */
    private EventCaller[] eventCallerList;
    /**
     * Uses the same indexing, but these callers post to the main thread. An accessor hooked into
     * both arrays for one id is called through each of the two interfaces.
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * One flag per event id, set once the event has fired; shared with every caller and accessor.
     */
    private boolean[] initStates;
    /**
     * Passed to every caller and, through setHandler, to every accessor. It is null on an instance
     * built with the no-argument constructor.
     */
    private StateHandler stateHandler;

    /**
     * Leaves the tables unset; SettingsList makes this one only to call init.
     */
    @Keep
    public PESDKEvents() {

    }

    /**
     * Builds the table of 178 events. The events of one state class sit in a contiguous block, in
     * the order of the class's Event enum, whose start getObserverOffset returns.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        // Kept so that each accessor made later in register gets the same handler that the callers
        // hold.
        this.stateHandler = stateHandler;
        // One flag per id for all 178 events. The array object is shared and never replaced, so
        // every caller and accessor handed it sees each flag that onStateChangeEvent sets. Nothing
        // in this class clears a flag.
        initStates = new boolean[178];
        // Every slot is filled below, so the highest id, 177, must stay one below this length.
        eventCallerList = new EventCaller[178];
        // The second caller for each id posts to the main thread instead of calling inline.
        eventCallerMainThreadList = new EventCaller[178];
        // Each event takes three statements that must agree: the id stored under its name, and its
        // slot in both caller arrays. onStateChangeEvent reads the arrays by number alone, so a
        // slot out of step with the map would run another event's accessors without any error. Id
        // 0 opens the AssetConfig block, whose start getObserverOffset gives as 0.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // Every caller gets the same stateHandler and the shared initStates, and add passes both
        // on to each accessor it hooks in.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        // The main-thread caller holds the _MainThread call interface, so an accessor that
        // implements only that variant is reached only from here, after a post.
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 1 = 0 + 1. AssetConfig closes its block with STATE_REVERTED while BrushSettings opens
        // with it, so that event has no fixed place within a block.
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // BrushSettings starts at 2, the AssetConfig start of 0 plus its two events. Its five ids
        // run from 2 to 6, and getObserverOffset returns this same 2.
        idMap.put("BrushSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "BrushSettings_STATE_REVERTED", $EventCall_BrushSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_STATE_REVERTED", $EventCall_BrushSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 3 = 2 + 1. Firing it flags initStates[3] before either slot-3 caller runs.
        idMap.put("BrushSettings_SIZE", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "BrushSettings_SIZE", $EventCall_BrushSettings_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_SIZE", $EventCall_BrushSettings_SIZE_MainThread.CALL_INTERFACE);
        // 4 = 2 + 2, the third BrushSettings event. Its name, its map id and both caller slots all
        // use 4.
        idMap.put("BrushSettings_COLOR", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "BrushSettings_COLOR", $EventCall_BrushSettings_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_COLOR", $EventCall_BrushSettings_COLOR_MainThread.CALL_INTERFACE);
        // 5 = 2 + 3. The HARDNESS checks in addToCallerLists fill this same slot 5.
        idMap.put("BrushSettings_HARDNESS", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "BrushSettings_HARDNESS", $EventCall_BrushSettings_HARDNESS.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_HARDNESS", $EventCall_BrushSettings_HARDNESS_MainThread.CALL_INTERFACE);
        // 6 = 2 + 4 ends BrushSettings, so the next block must begin at 7.
        idMap.put("BrushSettings_EDIT_MODE", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "BrushSettings_EDIT_MODE", $EventCall_BrushSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_EDIT_MODE", $EventCall_BrushSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        // CameraSettings starts at 7 = 2 + 5, after all five BrushSettings ids. It holds four
        // events, 7 to 10.
        idMap.put("CameraSettings_OUTPUT_PATH", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "CameraSettings_OUTPUT_PATH", $EventCall_CameraSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_OUTPUT_PATH", $EventCall_CameraSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        // 8 = 7 + 1. LayerListSettings has its own BACKGROUND_COLOR at 92; the class prefix in the
        // key keeps the two apart.
        idMap.put("CameraSettings_BACKGROUND_COLOR", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "CameraSettings_BACKGROUND_COLOR", $EventCall_CameraSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_BACKGROUND_COLOR", $EventCall_CameraSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        // 9 = 7 + 2, the third CameraSettings event.
        idMap.put("CameraSettings_CAMERA_ROLL_INTENT", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "CameraSettings_CAMERA_ROLL_INTENT", $EventCall_CameraSettings_CAMERA_ROLL_INTENT.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_CAMERA_ROLL_INTENT", $EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread.CALL_INTERFACE);
        // 10 = 7 + 3. STATE_REVERTED comes last here, as in AssetConfig, and not first as in
        // BrushSettings.
        idMap.put("CameraSettings_STATE_REVERTED", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "CameraSettings_STATE_REVERTED", $EventCall_CameraSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_STATE_REVERTED", $EventCall_CameraSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // CameraState starts at 11 = 7 + 4 and owns eleven events, 11 to 21.
        idMap.put("CameraState_IS_READY", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "CameraState_IS_READY", $EventCall_CameraState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "CameraState_IS_READY", $EventCall_CameraState_IS_READY_MainThread.CALL_INTERFACE);
        // 12 = 11 + 1. onStateChangeEvent(12) runs the inline caller of slot 12 and then posts the
        // main-thread one.
        idMap.put("CameraState_FILTER_PANEL_OPEN", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "CameraState_FILTER_PANEL_OPEN", $EventCall_CameraState_FILTER_PANEL_OPEN.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "CameraState_FILTER_PANEL_OPEN", $EventCall_CameraState_FILTER_PANEL_OPEN_MainThread.CALL_INTERFACE);
        // 13 = 11 + 2. Opening and closing the filter panel are separate ids, 12 and 13, each with
        // its own pair of callers.
        idMap.put("CameraState_FILTER_PANEL_CLOSE", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "CameraState_FILTER_PANEL_CLOSE", $EventCall_CameraState_FILTER_PANEL_CLOSE.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "CameraState_FILTER_PANEL_CLOSE", $EventCall_CameraState_FILTER_PANEL_CLOSE_MainThread.CALL_INTERFACE);
        // 14 = 11 + 3, the fourth CameraState event.
        idMap.put("CameraState_FLASH_MODE", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "CameraState_FLASH_MODE", $EventCall_CameraState_FLASH_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "CameraState_FLASH_MODE", $EventCall_CameraState_FLASH_MODE_MainThread.CALL_INTERFACE);
        // 15 = 11 + 4. Accessors reach it only through the HDR_MODE interfaces checked in
        // addToCallerLists.
        idMap.put("CameraState_HDR_MODE", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "CameraState_HDR_MODE", $EventCall_CameraState_HDR_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "CameraState_HDR_MODE", $EventCall_CameraState_HDR_MODE_MainThread.CALL_INTERFACE);
        // 16 = 11 + 5, midway through the CameraState block.
        idMap.put("CameraState_CAMERA_FACE_SWITCH", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "CameraState_CAMERA_FACE_SWITCH", $EventCall_CameraState_CAMERA_FACE_SWITCH.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "CameraState_CAMERA_FACE_SWITCH", $EventCall_CameraState_CAMERA_FACE_SWITCH_MainThread.CALL_INTERFACE);
        // 17 = 11 + 6. PICTURE_TAKE and PICTURE_TAKEN are distinct ids, 17 and 18.
        idMap.put("CameraState_PICTURE_TAKE", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "CameraState_PICTURE_TAKE", $EventCall_CameraState_PICTURE_TAKE.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PICTURE_TAKE", $EventCall_CameraState_PICTURE_TAKE_MainThread.CALL_INTERFACE);
        // 18 = 11 + 7, the eighth CameraState event.
        idMap.put("CameraState_PICTURE_TAKEN", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "CameraState_PICTURE_TAKEN", $EventCall_CameraState_PICTURE_TAKEN.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PICTURE_TAKEN", $EventCall_CameraState_PICTURE_TAKEN_MainThread.CALL_INTERFACE);
        // 19 = 11 + 8. Once fired, its initStates flag stays set, since nothing in this class
        // clears it.
        idMap.put("CameraState_PHOTO_ROLL_OPEN", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "CameraState_PHOTO_ROLL_OPEN", $EventCall_CameraState_PHOTO_ROLL_OPEN.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PHOTO_ROLL_OPEN", $EventCall_CameraState_PHOTO_ROLL_OPEN_MainThread.CALL_INTERFACE);
        // 20 = 11 + 9, the tenth of the eleven CameraState events.
        idMap.put("CameraState_PHOTO_ROLL_CANCELED", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "CameraState_PHOTO_ROLL_CANCELED", $EventCall_CameraState_PHOTO_ROLL_CANCELED.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PHOTO_ROLL_CANCELED", $EventCall_CameraState_PHOTO_ROLL_CANCELED_MainThread.CALL_INTERFACE);
        // 21 = 11 + 10, the last CameraState id. STATE_REVERTED closes the block again, and the
        // next block starts at 22.
        idMap.put("CameraState_STATE_REVERTED", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "CameraState_STATE_REVERTED", $EventCall_CameraState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "CameraState_STATE_REVERTED", $EventCall_CameraState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // ColorAdjustmentSettings starts at 22 = 11 + 11 with STATE_REVERTED first. Its thirteen
        // events fill 22 to 34.
        idMap.put("ColorAdjustmentSettings_STATE_REVERTED", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_STATE_REVERTED", $EventCall_ColorAdjustmentSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_STATE_REVERTED", $EventCall_ColorAdjustmentSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 23 = 22 + 1. PREVIEW_DIRTY also appears for EditorShowState at 54 and LayerListSettings
        // at 94, so the prefixed key, not the bare event name, picks the id.
        idMap.put("ColorAdjustmentSettings_PREVIEW_DIRTY", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_PREVIEW_DIRTY", $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_PREVIEW_DIRTY", $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // 24 = 22 + 2. Each adjustment value below has an id of its own, so an accessor can
        // implement one of them without the others.
        idMap.put("ColorAdjustmentSettings_TEMPERATURE", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_TEMPERATURE", $EventCall_ColorAdjustmentSettings_TEMPERATURE.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_TEMPERATURE", $EventCall_ColorAdjustmentSettings_TEMPERATURE_MainThread.CALL_INTERFACE);
        // 25 = 22 + 3, the fourth ColorAdjustmentSettings event.
        idMap.put("ColorAdjustmentSettings_SATURATION", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_SATURATION", $EventCall_ColorAdjustmentSettings_SATURATION.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_SATURATION", $EventCall_ColorAdjustmentSettings_SATURATION_MainThread.CALL_INTERFACE);
        // 26 = 22 + 4, the fifth of the thirteen adjustment events.
        idMap.put("ColorAdjustmentSettings_BRIGHTNESS", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_BRIGHTNESS", $EventCall_ColorAdjustmentSettings_BRIGHTNESS.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_BRIGHTNESS", $EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread.CALL_INTERFACE);
        // 27 = 22 + 5. Its two callers sit in slot 27 of each array.
        idMap.put("ColorAdjustmentSettings_HIGHLIGHT", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_HIGHLIGHT", $EventCall_ColorAdjustmentSettings_HIGHLIGHT.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_HIGHLIGHT", $EventCall_ColorAdjustmentSettings_HIGHLIGHT_MainThread.CALL_INTERFACE);
        // 28 = 22 + 6, the middle of the block, with six ids before it and six after.
        idMap.put("ColorAdjustmentSettings_CONTRAST", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_CONTRAST", $EventCall_ColorAdjustmentSettings_CONTRAST.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_CONTRAST", $EventCall_ColorAdjustmentSettings_CONTRAST_MainThread.CALL_INTERFACE);
        // 29 = 22 + 7. The EXPOSURE checks in addToCallerLists use slot 29.
        idMap.put("ColorAdjustmentSettings_EXPOSURE", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_EXPOSURE", $EventCall_ColorAdjustmentSettings_EXPOSURE.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_EXPOSURE", $EventCall_ColorAdjustmentSettings_EXPOSURE_MainThread.CALL_INTERFACE);
        // 30 = 22 + 8.
        idMap.put("ColorAdjustmentSettings_CLARITY", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_CLARITY", $EventCall_ColorAdjustmentSettings_CLARITY.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_CLARITY", $EventCall_ColorAdjustmentSettings_CLARITY_MainThread.CALL_INTERFACE);
        // 31 = 22 + 9, the tenth adjustment event.
        idMap.put("ColorAdjustmentSettings_SHADOW", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_SHADOW", $EventCall_ColorAdjustmentSettings_SHADOW.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_SHADOW", $EventCall_ColorAdjustmentSettings_SHADOW_MainThread.CALL_INTERFACE);
        // 32 = 22 + 10. BLACKS and WHITES are neighbours, at 32 and 33.
        idMap.put("ColorAdjustmentSettings_BLACKS", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_BLACKS", $EventCall_ColorAdjustmentSettings_BLACKS.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_BLACKS", $EventCall_ColorAdjustmentSettings_BLACKS_MainThread.CALL_INTERFACE);
        // 33 = 22 + 11.
        idMap.put("ColorAdjustmentSettings_WHITES", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_WHITES", $EventCall_ColorAdjustmentSettings_WHITES.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_WHITES", $EventCall_ColorAdjustmentSettings_WHITES_MainThread.CALL_INTERFACE);
        // 34 = 22 + 12 ends ColorAdjustmentSettings, and the next block starts at 35.
        idMap.put("ColorAdjustmentSettings_GAMMA", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_GAMMA", $EventCall_ColorAdjustmentSettings_GAMMA.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_GAMMA", $EventCall_ColorAdjustmentSettings_GAMMA_MainThread.CALL_INTERFACE);
        // EditorLoadSettings starts at 35 = 22 + 13 with STATE_REVERTED first, followed by four
        // events up to 39.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 36 = 35 + 1. SOURCE_IMAGE is a different id from SOURCE_IMAGE_INFO at 37.
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        // 37 = 35 + 2.
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        // 38 = 35 + 3, the fourth EditorLoadSettings event.
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        // 39 = 35 + 4 closes EditorLoadSettings.
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings starts at 40 = 35 + 5, with four events, 40 to 43, and STATE_REVERTED
        // last. CameraSettings has its own OUTPUT_PATH at 7.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        // 41 = 40 + 1. Its callers sit in slot 41 of both arrays.
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        // 42 = 40 + 2. EditorShowState also has a CHANGE_SIZE, at 44; it is a separate id because
        // the key carries the class name.
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        // 43 = 40 + 3, the closing STATE_REVERTED of EditorSaveSettings.
        idMap.put("EditorSaveSettings_STATE_REVERTED", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState starts at 44 = 40 + 4. It is the largest block, with fifteen events from
        // 44 to 58 and STATE_REVERTED last.
        idMap.put("EditorShowState_CHANGE_SIZE", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        // 45 = 44 + 1.
        idMap.put("EditorShowState_IMAGE_RECT", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        // 46 = 44 + 2. EDIT_MODE also exists for BrushSettings and the layer classes, each under
        // its own prefixed key and id.
        idMap.put("EditorShowState_EDIT_MODE", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        // 47 = 44 + 3. CameraState_IS_READY is a different id, 11.
        idMap.put("EditorShowState_IS_READY", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        // 48 = 44 + 4, the fifth EditorShowState event.
        idMap.put("EditorShowState_CANVAS_MODE", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        // 49 = 44 + 5.
        idMap.put("EditorShowState_STAGE_OVERLAP", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        // 50 = 44 + 6. PREVIEW_IS_READY is separate from EditorLoadSettings_PREVIEW_IMAGE_READY at
        // 38.
        idMap.put("EditorShowState_PREVIEW_IS_READY", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        // 51 = 44 + 7, the middle of the fifteen.
        idMap.put("EditorShowState_TRANSFORMATION", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        // 52 = 44 + 8.
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        // 53 = 44 + 9.
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        // 54 = 44 + 10. This is one of the three PREVIEW_DIRTY ids, alongside 23 and 94.
        idMap.put("EditorShowState_PREVIEW_DIRTY", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // 55 = 44 + 11.
        idMap.put("EditorShowState_PREVIEW_RENDERED", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        // 56 = 44 + 12. Touch start and touch end are separate ids, 56 and 57.
        idMap.put("EditorShowState_LAYER_TOUCH_START", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        // 57 = 44 + 13.
        idMap.put("EditorShowState_LAYER_TOUCH_END", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        // 58 = 44 + 14 ends EditorShowState, and FilterSettings follows at 59.
        idMap.put("EditorShowState_STATE_REVERTED", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // FilterSettings starts at 59 = 44 + 15 and has three events, 59 to 61, with
        // STATE_REVERTED first.
        idMap.put("FilterSettings_STATE_REVERTED", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 60 = 59 + 1. The FILTER checks in addToCallerLists fill this slot.
        idMap.put("FilterSettings_FILTER", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER_MainThread.CALL_INTERFACE);
        // 61 = 59 + 2. FocusSettings and OverlaySettings each have an INTENSITY of their own, at
        // 66 and 98.
        idMap.put("FilterSettings_INTENSITY", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY_MainThread.CALL_INTERFACE);
        // FocusSettings starts at 62 = 59 + 3 and has five events, 62 to 66.
        idMap.put("FocusSettings_STATE_REVERTED", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "FocusSettings_STATE_REVERTED", $EventCall_FocusSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "FocusSettings_STATE_REVERTED", $EventCall_FocusSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 63 = 62 + 1.
        idMap.put("FocusSettings_MODE", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "FocusSettings_MODE", $EventCall_FocusSettings_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "FocusSettings_MODE", $EventCall_FocusSettings_MODE_MainThread.CALL_INTERFACE);
        // 64 = 62 + 2. POSITION recurs in four other classes, each under its own id.
        idMap.put("FocusSettings_POSITION", 64);
        eventCallerList[64] = new EventCaller(stateHandler, initStates, "FocusSettings_POSITION", $EventCall_FocusSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates, "FocusSettings_POSITION", $EventCall_FocusSettings_POSITION_MainThread.CALL_INTERFACE);
        // 65 = 62 + 3.
        idMap.put("FocusSettings_GRADIENT_RADIUS", 65);
        eventCallerList[65] = new EventCaller(stateHandler, initStates, "FocusSettings_GRADIENT_RADIUS", $EventCall_FocusSettings_GRADIENT_RADIUS.CALL_INTERFACE);
        eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "FocusSettings_GRADIENT_RADIUS", $EventCall_FocusSettings_GRADIENT_RADIUS_MainThread.CALL_INTERFACE);
        // 66 = 62 + 4 ends FocusSettings.
        idMap.put("FocusSettings_INTENSITY", 66);
        eventCallerList[66] = new EventCaller(stateHandler, initStates, "FocusSettings_INTENSITY", $EventCall_FocusSettings_INTENSITY.CALL_INTERFACE);
        eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "FocusSettings_INTENSITY", $EventCall_FocusSettings_INTENSITY_MainThread.CALL_INTERFACE);
        // FrameSettings starts at 67 = 62 + 5 and has four events, 67 to 70.
        idMap.put("FrameSettings_STATE_REVERTED", 67);
        eventCallerList[67] = new EventCaller(stateHandler, initStates, "FrameSettings_STATE_REVERTED", $EventCall_FrameSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[67] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_STATE_REVERTED", $EventCall_FrameSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 68 = 67 + 1.
        idMap.put("FrameSettings_FRAME_CONFIG", 68);
        eventCallerList[68] = new EventCaller(stateHandler, initStates, "FrameSettings_FRAME_CONFIG", $EventCall_FrameSettings_FRAME_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[68] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_FRAME_CONFIG", $EventCall_FrameSettings_FRAME_CONFIG_MainThread.CALL_INTERFACE);
        // 69 = 67 + 2.
        idMap.put("FrameSettings_FRAME_SCALE", 69);
        eventCallerList[69] = new EventCaller(stateHandler, initStates, "FrameSettings_FRAME_SCALE", $EventCall_FrameSettings_FRAME_SCALE.CALL_INTERFACE);
        eventCallerMainThreadList[69] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_FRAME_SCALE", $EventCall_FrameSettings_FRAME_SCALE_MainThread.CALL_INTERFACE);
        // 70 = 67 + 3, the last FrameSettings id.
        idMap.put("FrameSettings_FRAME_OPACITY", 70);
        eventCallerList[70] = new EventCaller(stateHandler, initStates, "FrameSettings_FRAME_OPACITY", $EventCall_FrameSettings_FRAME_OPACITY.CALL_INTERFACE);
        eventCallerMainThreadList[70] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_FRAME_OPACITY", $EventCall_FrameSettings_FRAME_OPACITY_MainThread.CALL_INTERFACE);
        // HistoryState starts at 71 = 67 + 4 with UNDO rather than STATE_REVERTED, which sits last
        // at 76. It has six events in all.
        idMap.put("HistoryState_UNDO", 71);
        eventCallerList[71] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[71] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        // 72 = 71 + 1. UNDO and REDO are neighbouring ids, 71 and 72.
        idMap.put("HistoryState_REDO", 72);
        eventCallerList[72] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[72] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        // 73 = 71 + 2.
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 73);
        eventCallerList[73] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[73] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        // 74 = 71 + 3.
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 74);
        eventCallerList[74] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[74] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        // 75 = 71 + 4.
        idMap.put("HistoryState_HISTORY_CREATED", 75);
        eventCallerList[75] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[75] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        // 76 = 71 + 5 closes HistoryState.
        idMap.put("HistoryState_STATE_REVERTED", 76);
        eventCallerList[76] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[76] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // ImageStickerLayerSettings starts at 77 = 71 + 6 and has ten events, 77 to 86. Its class
        // lives in the layer package, which getObserverOffset matches by full name.
        idMap.put("ImageStickerLayerSettings_STATE_REVERTED", 77);
        eventCallerList[77] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_STATE_REVERTED", $EventCall_ImageStickerLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[77] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_STATE_REVERTED", $EventCall_ImageStickerLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 78 = 77 + 1. TextDesignLayerSettings and TextLayerSettings have their own CONFIG ids,
        // 108 and 121.
        idMap.put("ImageStickerLayerSettings_CONFIG", 78);
        eventCallerList[78] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_CONFIG", $EventCall_ImageStickerLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[78] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_CONFIG", $EventCall_ImageStickerLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        // 79 = 77 + 2.
        idMap.put("ImageStickerLayerSettings_POSITION", 79);
        eventCallerList[79] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_POSITION", $EventCall_ImageStickerLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[79] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_POSITION", $EventCall_ImageStickerLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        // 80 = 77 + 3.
        idMap.put("ImageStickerLayerSettings_EDIT_MODE", 80);
        eventCallerList[80] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_EDIT_MODE", $EventCall_ImageStickerLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[80] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_EDIT_MODE", $EventCall_ImageStickerLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        // 81 = 77 + 4.
        idMap.put("ImageStickerLayerSettings_INK_COLOR", 81);
        eventCallerList[81] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_INK_COLOR", $EventCall_ImageStickerLayerSettings_INK_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[81] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_INK_COLOR", $EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread.CALL_INTERFACE);
        // 82 = 77 + 5. INK_COLOR and TINT_COLOR are separate ids, 81 and 82.
        idMap.put("ImageStickerLayerSettings_TINT_COLOR", 82);
        eventCallerList[82] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_TINT_COLOR", $EventCall_ImageStickerLayerSettings_TINT_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[82] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_TINT_COLOR", $EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread.CALL_INTERFACE);
        // 83 = 77 + 6.
        idMap.put("ImageStickerLayerSettings_COLOR_FILTER", 83);
        eventCallerList[83] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_COLOR_FILTER", $EventCall_ImageStickerLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[83] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_COLOR_FILTER", $EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        // 84 = 77 + 7. The two flips, vertical first, take 84 and 85.
        idMap.put("ImageStickerLayerSettings_FLIP_VERTICAL", 84);
        eventCallerList[84] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_VERTICAL", $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[84] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_VERTICAL", $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        // 85 = 77 + 8.
        idMap.put("ImageStickerLayerSettings_FLIP_HORIZONTAL", 85);
        eventCallerList[85] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_HORIZONTAL", $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[85] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_HORIZONTAL", $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        // 86 = 77 + 9 ends ImageStickerLayerSettings.
        idMap.put("ImageStickerLayerSettings_PLACEMENT_INVALID", 86);
        eventCallerList[86] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_PLACEMENT_INVALID", $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[86] = new EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_PLACEMENT_INVALID", $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        // LayerListSettings starts at 87 = 77 + 10 and has eight events, 87 to 94.
        idMap.put("LayerListSettings_STATE_REVERTED", 87);
        eventCallerList[87] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[87] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 88 = 87 + 1. ADD_LAYER and REMOVE_LAYER are 88 and 90, with LAYER_LIST between them.
        idMap.put("LayerListSettings_ADD_LAYER", 88);
        eventCallerList[88] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[88] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        // 89 = 87 + 2.
        idMap.put("LayerListSettings_LAYER_LIST", 89);
        eventCallerList[89] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[89] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        // 90 = 87 + 3.
        idMap.put("LayerListSettings_REMOVE_LAYER", 90);
        eventCallerList[90] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[90] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        // 91 = 87 + 4.
        idMap.put("LayerListSettings_SELECTED_LAYER", 91);
        eventCallerList[91] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[91] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        // 92 = 87 + 5. CameraSettings_BACKGROUND_COLOR is a separate id, 8.
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 92);
        eventCallerList[92] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[92] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        // 93 = 87 + 6.
        idMap.put("LayerListSettings_BRING_TO_FRONT", 93);
        eventCallerList[93] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[93] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        // 94 = 87 + 7, the last LayerListSettings id.
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 94);
        eventCallerList[94] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[94] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // OverlaySettings starts at 95 = 87 + 8 and has six events, 95 to 100.
        idMap.put("OverlaySettings_STATE_REVERTED", 95);
        eventCallerList[95] = new EventCaller(stateHandler, initStates, "OverlaySettings_STATE_REVERTED", $EventCall_OverlaySettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[95] = new EventCallerOnMain(stateHandler, initStates, "OverlaySettings_STATE_REVERTED", $EventCall_OverlaySettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 96 = 95 + 1.
        idMap.put("OverlaySettings_BACKDROP", 96);
        eventCallerList[96] = new EventCaller(stateHandler, initStates, "OverlaySettings_BACKDROP", $EventCall_OverlaySettings_BACKDROP.CALL_INTERFACE);
        eventCallerMainThreadList[96] = new EventCallerOnMain(stateHandler, initStates, "OverlaySettings_BACKDROP", $EventCall_OverlaySettings_BACKDROP_MainThread.CALL_INTERFACE);
        // 97 = 95 + 2.
        idMap.put("OverlaySettings_BLEND_MODE", 97);
        eventCallerList[97] = new EventCaller(stateHandler, initStates, "OverlaySettings_BLEND_MODE", $EventCall_OverlaySettings_BLEND_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[97] = new EventCallerOnMain(stateHandler, initStates, "OverlaySettings_BLEND_MODE", $EventCall_OverlaySettings_BLEND_MODE_MainThread.CALL_INTERFACE);
        // 98 = 95 + 3.
        idMap.put("OverlaySettings_INTENSITY", 98);
        eventCallerList[98] = new EventCaller(stateHandler, initStates, "OverlaySettings_INTENSITY", $EventCall_OverlaySettings_INTENSITY.CALL_INTERFACE);
        eventCallerMainThreadList[98] = new EventCallerOnMain(stateHandler, initStates, "OverlaySettings_INTENSITY", $EventCall_OverlaySettings_INTENSITY_MainThread.CALL_INTERFACE);
        // 99 = 95 + 4.
        idMap.put("OverlaySettings_POSITION", 99);
        eventCallerList[99] = new EventCaller(stateHandler, initStates, "OverlaySettings_POSITION", $EventCall_OverlaySettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[99] = new EventCallerOnMain(stateHandler, initStates, "OverlaySettings_POSITION", $EventCall_OverlaySettings_POSITION_MainThread.CALL_INTERFACE);
        // 100 = 95 + 5 ends OverlaySettings.
        idMap.put("OverlaySettings_PLACEMENT_INVALID", 100);
        eventCallerList[100] = new EventCaller(stateHandler, initStates, "OverlaySettings_PLACEMENT_INVALID", $EventCall_OverlaySettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[100] = new EventCallerOnMain(stateHandler, initStates, "OverlaySettings_PLACEMENT_INVALID", $EventCall_OverlaySettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        // ProgressState starts at 101 = 95 + 6 with PREVIEW_BUSY. Its STATE_REVERTED is last, at
        // 106.
        idMap.put("ProgressState_PREVIEW_BUSY", 101);
        eventCallerList[101] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[101] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        // 102 = 101 + 1. PREVIEW_BUSY and PREVIEW_IDLE are neighbouring ids.
        idMap.put("ProgressState_PREVIEW_IDLE", 102);
        eventCallerList[102] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[102] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        // 103 = 101 + 2. Export start, finish and progress take 103, 104 and 105 in that order.
        idMap.put("ProgressState_EXPORT_START", 103);
        eventCallerList[103] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[103] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        // 104 = 101 + 3.
        idMap.put("ProgressState_EXPORT_FINISH", 104);
        eventCallerList[104] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[104] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        // 105 = 101 + 4.
        idMap.put("ProgressState_EXPORT_PROGRESS", 105);
        eventCallerList[105] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[105] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        // 106 = 101 + 5 closes ProgressState.
        idMap.put("ProgressState_STATE_REVERTED", 106);
        eventCallerList[106] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[106] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TextDesignLayerSettings starts at 107 = 101 + 6 and has thirteen events, 107 to 119.
        idMap.put("TextDesignLayerSettings_STATE_REVERTED", 107);
        eventCallerList[107] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_STATE_REVERTED", $EventCall_TextDesignLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[107] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_STATE_REVERTED", $EventCall_TextDesignLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 108 = 107 + 1.
        idMap.put("TextDesignLayerSettings_CONFIG", 108);
        eventCallerList[108] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_CONFIG", $EventCall_TextDesignLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[108] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_CONFIG", $EventCall_TextDesignLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        // 109 = 107 + 2.
        idMap.put("TextDesignLayerSettings_TEXT", 109);
        eventCallerList[109] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_TEXT", $EventCall_TextDesignLayerSettings_TEXT.CALL_INTERFACE);
        eventCallerMainThreadList[109] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_TEXT", $EventCall_TextDesignLayerSettings_TEXT_MainThread.CALL_INTERFACE);
        // 110 = 107 + 3.
        idMap.put("TextDesignLayerSettings_SEED", 110);
        eventCallerList[110] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_SEED", $EventCall_TextDesignLayerSettings_SEED.CALL_INTERFACE);
        eventCallerMainThreadList[110] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_SEED", $EventCall_TextDesignLayerSettings_SEED_MainThread.CALL_INTERFACE);
        // 111 = 107 + 4. BrushSettings_COLOR is a different id, 4.
        idMap.put("TextDesignLayerSettings_COLOR", 111);
        eventCallerList[111] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_COLOR", $EventCall_TextDesignLayerSettings_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[111] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_COLOR", $EventCall_TextDesignLayerSettings_COLOR_MainThread.CALL_INTERFACE);
        // 112 = 107 + 5.
        idMap.put("TextDesignLayerSettings_INVERT", 112);
        eventCallerList[112] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_INVERT", $EventCall_TextDesignLayerSettings_INVERT.CALL_INTERFACE);
        eventCallerMainThreadList[112] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_INVERT", $EventCall_TextDesignLayerSettings_INVERT_MainThread.CALL_INTERFACE);
        // 113 = 107 + 6, the middle of the block.
        idMap.put("TextDesignLayerSettings_PADDING", 113);
        eventCallerList[113] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_PADDING", $EventCall_TextDesignLayerSettings_PADDING.CALL_INTERFACE);
        eventCallerMainThreadList[113] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_PADDING", $EventCall_TextDesignLayerSettings_PADDING_MainThread.CALL_INTERFACE);
        // 114 = 107 + 7.
        idMap.put("TextDesignLayerSettings_POSITION", 114);
        eventCallerList[114] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_POSITION", $EventCall_TextDesignLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[114] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_POSITION", $EventCall_TextDesignLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        // 115 = 107 + 8.
        idMap.put("TextDesignLayerSettings_EDIT_MODE", 115);
        eventCallerList[115] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_EDIT_MODE", $EventCall_TextDesignLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[115] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_EDIT_MODE", $EventCall_TextDesignLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        // 116 = 107 + 9.
        idMap.put("TextDesignLayerSettings_COLOR_FILTER", 116);
        eventCallerList[116] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_COLOR_FILTER", $EventCall_TextDesignLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[116] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_COLOR_FILTER", $EventCall_TextDesignLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        // 117 = 107 + 10.
        idMap.put("TextDesignLayerSettings_FLIP_VERTICAL", 117);
        eventCallerList[117] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_FLIP_VERTICAL", $EventCall_TextDesignLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[117] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_FLIP_VERTICAL", $EventCall_TextDesignLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        // 118 = 107 + 11.
        idMap.put("TextDesignLayerSettings_FLIP_HORIZONTAL", 118);
        eventCallerList[118] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_FLIP_HORIZONTAL", $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[118] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_FLIP_HORIZONTAL", $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        // 119 = 107 + 12 ends TextDesignLayerSettings.
        idMap.put("TextDesignLayerSettings_PLACEMENT_INVALID", 119);
        eventCallerList[119] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_PLACEMENT_INVALID", $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[119] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_PLACEMENT_INVALID", $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        // TextLayerSettings starts at 120 = 107 + 13 and has ten events, 120 to 129, with
        // BOUNDING_BOX last.
        idMap.put("TextLayerSettings_STATE_REVERTED", 120);
        eventCallerList[120] = new EventCaller(stateHandler, initStates, "TextLayerSettings_STATE_REVERTED", $EventCall_TextLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[120] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_STATE_REVERTED", $EventCall_TextLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 121 = 107 + 14 counted from the previous block, or 120 + 1 within this one.
        idMap.put("TextLayerSettings_CONFIG", 121);
        eventCallerList[121] = new EventCaller(stateHandler, initStates, "TextLayerSettings_CONFIG", $EventCall_TextLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[121] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_CONFIG", $EventCall_TextLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        // 122 = 120 + 2.
        idMap.put("TextLayerSettings_POSITION", 122);
        eventCallerList[122] = new EventCaller(stateHandler, initStates, "TextLayerSettings_POSITION", $EventCall_TextLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[122] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_POSITION", $EventCall_TextLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        // 123 = 120 + 3.
        idMap.put("TextLayerSettings_TEXT_SIZE", 123);
        eventCallerList[123] = new EventCaller(stateHandler, initStates, "TextLayerSettings_TEXT_SIZE", $EventCall_TextLayerSettings_TEXT_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[123] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_TEXT_SIZE", $EventCall_TextLayerSettings_TEXT_SIZE_MainThread.CALL_INTERFACE);
        // 124 = 120 + 4.
        idMap.put("TextLayerSettings_EDIT_MODE", 124);
        eventCallerList[124] = new EventCaller(stateHandler, initStates, "TextLayerSettings_EDIT_MODE", $EventCall_TextLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[124] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_EDIT_MODE", $EventCall_TextLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        // 125 = 120 + 5. COLOR_FILTER is also found for both other layer classes, at 83 and 116.
        idMap.put("TextLayerSettings_COLOR_FILTER", 125);
        eventCallerList[125] = new EventCaller(stateHandler, initStates, "TextLayerSettings_COLOR_FILTER", $EventCall_TextLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[125] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_COLOR_FILTER", $EventCall_TextLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        // 126 = 120 + 6.
        idMap.put("TextLayerSettings_FLIP_VERTICAL", 126);
        eventCallerList[126] = new EventCaller(stateHandler, initStates, "TextLayerSettings_FLIP_VERTICAL", $EventCall_TextLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[126] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_FLIP_VERTICAL", $EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        // 127 = 120 + 7.
        idMap.put("TextLayerSettings_FLIP_HORIZONTAL", 127);
        eventCallerList[127] = new EventCaller(stateHandler, initStates, "TextLayerSettings_FLIP_HORIZONTAL", $EventCall_TextLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[127] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_FLIP_HORIZONTAL", $EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        // 128 = 120 + 8.
        idMap.put("TextLayerSettings_PLACEMENT_INVALID", 128);
        eventCallerList[128] = new EventCaller(stateHandler, initStates, "TextLayerSettings_PLACEMENT_INVALID", $EventCall_TextLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[128] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_PLACEMENT_INVALID", $EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        // 129 = 120 + 9 ends TextLayerSettings.
        idMap.put("TextLayerSettings_BOUNDING_BOX", 129);
        eventCallerList[129] = new EventCaller(stateHandler, initStates, "TextLayerSettings_BOUNDING_BOX", $EventCall_TextLayerSettings_BOUNDING_BOX.CALL_INTERFACE);
        eventCallerMainThreadList[129] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_BOUNDING_BOX", $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread.CALL_INTERFACE);
        // TransformSettings starts at 130 = 120 + 10 and has eight events, 130 to 137, with
        // STATE_REVERTED first.
        idMap.put("TransformSettings_STATE_REVERTED", 130);
        eventCallerList[130] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[130] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // 131 = 130 + 1.
        idMap.put("TransformSettings_ASPECT", 131);
        eventCallerList[131] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[131] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        // 132 = 130 + 2.
        idMap.put("TransformSettings_CROP_RECT", 132);
        eventCallerList[132] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[132] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        // 133 = 130 + 3.
        idMap.put("TransformSettings_ROTATION", 133);
        eventCallerList[133] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[133] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        // 134 = 130 + 4. ORIENTATION and ORIENTATION_OFFSET are neighbours, at 134 and 135.
        idMap.put("TransformSettings_ORIENTATION", 134);
        eventCallerList[134] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[134] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        // 135 = 130 + 5.
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 135);
        eventCallerList[135] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[135] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        // 136 = 130 + 6.
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 136);
        eventCallerList[136] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[136] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        // 137 = 130 + 7. CROP_RECT_TRANSLATE sits at the end of the block, apart from CROP_RECT at
        // 132.
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 137);
        eventCallerList[137] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[137] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
        // UiConfigAdjustment starts at 138 = 130 + 8. From here most UI config classes take two
        // ids each, CONFIG_DIRTY and then STATE_REVERTED.
        idMap.put("UiConfigAdjustment_CONFIG_DIRTY", 138);
        eventCallerList[138] = new EventCaller(stateHandler, initStates, "UiConfigAdjustment_CONFIG_DIRTY", $EventCall_UiConfigAdjustment_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[138] = new EventCallerOnMain(stateHandler, initStates, "UiConfigAdjustment_CONFIG_DIRTY", $EventCall_UiConfigAdjustment_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 139 = 138 + 1.
        idMap.put("UiConfigAdjustment_STATE_REVERTED", 139);
        eventCallerList[139] = new EventCaller(stateHandler, initStates, "UiConfigAdjustment_STATE_REVERTED", $EventCall_UiConfigAdjustment_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[139] = new EventCallerOnMain(stateHandler, initStates, "UiConfigAdjustment_STATE_REVERTED", $EventCall_UiConfigAdjustment_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigAspect starts at 140 = 138 + 2.
        idMap.put("UiConfigAspect_CONFIG_DIRTY", 140);
        eventCallerList[140] = new EventCaller(stateHandler, initStates, "UiConfigAspect_CONFIG_DIRTY", $EventCall_UiConfigAspect_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[140] = new EventCallerOnMain(stateHandler, initStates, "UiConfigAspect_CONFIG_DIRTY", $EventCall_UiConfigAspect_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 141 = 140 + 1.
        idMap.put("UiConfigAspect_STATE_REVERTED", 141);
        eventCallerList[141] = new EventCaller(stateHandler, initStates, "UiConfigAspect_STATE_REVERTED", $EventCall_UiConfigAspect_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[141] = new EventCallerOnMain(stateHandler, initStates, "UiConfigAspect_STATE_REVERTED", $EventCall_UiConfigAspect_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigBrush starts at 142 = 140 + 2. It is separate from BrushSettings at 2.
        idMap.put("UiConfigBrush_CONFIG_DIRTY", 142);
        eventCallerList[142] = new EventCaller(stateHandler, initStates, "UiConfigBrush_CONFIG_DIRTY", $EventCall_UiConfigBrush_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[142] = new EventCallerOnMain(stateHandler, initStates, "UiConfigBrush_CONFIG_DIRTY", $EventCall_UiConfigBrush_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 143 = 142 + 1.
        idMap.put("UiConfigBrush_STATE_REVERTED", 143);
        eventCallerList[143] = new EventCaller(stateHandler, initStates, "UiConfigBrush_STATE_REVERTED", $EventCall_UiConfigBrush_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[143] = new EventCallerOnMain(stateHandler, initStates, "UiConfigBrush_STATE_REVERTED", $EventCall_UiConfigBrush_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigFilter starts at 144 = 142 + 2.
        idMap.put("UiConfigFilter_CONFIG_DIRTY", 144);
        eventCallerList[144] = new EventCaller(stateHandler, initStates, "UiConfigFilter_CONFIG_DIRTY", $EventCall_UiConfigFilter_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[144] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFilter_CONFIG_DIRTY", $EventCall_UiConfigFilter_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 145 = 144 + 1.
        idMap.put("UiConfigFilter_STATE_REVERTED", 145);
        eventCallerList[145] = new EventCaller(stateHandler, initStates, "UiConfigFilter_STATE_REVERTED", $EventCall_UiConfigFilter_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[145] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFilter_STATE_REVERTED", $EventCall_UiConfigFilter_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigFocus starts at 146 = 144 + 2.
        idMap.put("UiConfigFocus_CONFIG_DIRTY", 146);
        eventCallerList[146] = new EventCaller(stateHandler, initStates, "UiConfigFocus_CONFIG_DIRTY", $EventCall_UiConfigFocus_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[146] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFocus_CONFIG_DIRTY", $EventCall_UiConfigFocus_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 147 = 146 + 1.
        idMap.put("UiConfigFocus_STATE_REVERTED", 147);
        eventCallerList[147] = new EventCaller(stateHandler, initStates, "UiConfigFocus_STATE_REVERTED", $EventCall_UiConfigFocus_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[147] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFocus_STATE_REVERTED", $EventCall_UiConfigFocus_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigFrame starts at 148 = 146 + 2.
        idMap.put("UiConfigFrame_CONFIG_DIRTY", 148);
        eventCallerList[148] = new EventCaller(stateHandler, initStates, "UiConfigFrame_CONFIG_DIRTY", $EventCall_UiConfigFrame_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[148] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFrame_CONFIG_DIRTY", $EventCall_UiConfigFrame_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 149 = 148 + 1.
        idMap.put("UiConfigFrame_STATE_REVERTED", 149);
        eventCallerList[149] = new EventCaller(stateHandler, initStates, "UiConfigFrame_STATE_REVERTED", $EventCall_UiConfigFrame_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[149] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFrame_STATE_REVERTED", $EventCall_UiConfigFrame_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigMainMenu starts at 150 = 148 + 2.
        idMap.put("UiConfigMainMenu_CONFIG_DIRTY", 150);
        eventCallerList[150] = new EventCaller(stateHandler, initStates, "UiConfigMainMenu_CONFIG_DIRTY", $EventCall_UiConfigMainMenu_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[150] = new EventCallerOnMain(stateHandler, initStates, "UiConfigMainMenu_CONFIG_DIRTY", $EventCall_UiConfigMainMenu_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 151 = 150 + 1.
        idMap.put("UiConfigMainMenu_STATE_REVERTED", 151);
        eventCallerList[151] = new EventCaller(stateHandler, initStates, "UiConfigMainMenu_STATE_REVERTED", $EventCall_UiConfigMainMenu_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[151] = new EventCallerOnMain(stateHandler, initStates, "UiConfigMainMenu_STATE_REVERTED", $EventCall_UiConfigMainMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigOverlay starts at 152 = 150 + 2.
        idMap.put("UiConfigOverlay_CONFIG_DIRTY", 152);
        eventCallerList[152] = new EventCaller(stateHandler, initStates, "UiConfigOverlay_CONFIG_DIRTY", $EventCall_UiConfigOverlay_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[152] = new EventCallerOnMain(stateHandler, initStates, "UiConfigOverlay_CONFIG_DIRTY", $EventCall_UiConfigOverlay_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 153 = 152 + 1.
        idMap.put("UiConfigOverlay_STATE_REVERTED", 153);
        eventCallerList[153] = new EventCaller(stateHandler, initStates, "UiConfigOverlay_STATE_REVERTED", $EventCall_UiConfigOverlay_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[153] = new EventCallerOnMain(stateHandler, initStates, "UiConfigOverlay_STATE_REVERTED", $EventCall_UiConfigOverlay_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigSticker has only one event, STATE_REVERTED at 154 = 152 + 2, so its block is 154
        // alone and the next begins at 155.
        idMap.put("UiConfigSticker_STATE_REVERTED", 154);
        eventCallerList[154] = new EventCaller(stateHandler, initStates, "UiConfigSticker_STATE_REVERTED", $EventCall_UiConfigSticker_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[154] = new EventCallerOnMain(stateHandler, initStates, "UiConfigSticker_STATE_REVERTED", $EventCall_UiConfigSticker_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigText starts at 155 = 154 + 1.
        idMap.put("UiConfigText_CONFIG_DIRTY", 155);
        eventCallerList[155] = new EventCaller(stateHandler, initStates, "UiConfigText_CONFIG_DIRTY", $EventCall_UiConfigText_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[155] = new EventCallerOnMain(stateHandler, initStates, "UiConfigText_CONFIG_DIRTY", $EventCall_UiConfigText_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 156 = 155 + 1.
        idMap.put("UiConfigText_STATE_REVERTED", 156);
        eventCallerList[156] = new EventCaller(stateHandler, initStates, "UiConfigText_STATE_REVERTED", $EventCall_UiConfigText_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[156] = new EventCallerOnMain(stateHandler, initStates, "UiConfigText_STATE_REVERTED", $EventCall_UiConfigText_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigTextDesign starts at 157 = 155 + 2. It follows UiConfigText because the blocks
        // run in order of class name.
        idMap.put("UiConfigTextDesign_CONFIG_DIRTY", 157);
        eventCallerList[157] = new EventCaller(stateHandler, initStates, "UiConfigTextDesign_CONFIG_DIRTY", $EventCall_UiConfigTextDesign_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[157] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTextDesign_CONFIG_DIRTY", $EventCall_UiConfigTextDesign_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 158 = 157 + 1.
        idMap.put("UiConfigTextDesign_STATE_REVERTED", 158);
        eventCallerList[158] = new EventCaller(stateHandler, initStates, "UiConfigTextDesign_STATE_REVERTED", $EventCall_UiConfigTextDesign_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[158] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTextDesign_STATE_REVERTED", $EventCall_UiConfigTextDesign_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigTheme starts at 159 = 157 + 2.
        idMap.put("UiConfigTheme_CONFIG_DIRTY", 159);
        eventCallerList[159] = new EventCaller(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[159] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // 160 = 159 + 1.
        idMap.put("UiConfigTheme_STATE_REVERTED", 160);
        eventCallerList[160] = new EventCaller(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[160] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiState starts at 161 = 159 + 2 with TOOL_MODE. Its two ids are 161 and 162.
        idMap.put("UiState_TOOL_MODE", 161);
        eventCallerList[161] = new EventCaller(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[161] = new EventCallerOnMain(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
        // 162 = 161 + 1.
        idMap.put("UiState_STATE_REVERTED", 162);
        eventCallerList[162] = new EventCaller(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[162] = new EventCallerOnMain(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiStateMenu starts at 163 = 161 + 2 and has thirteen events, 163 to 175, with
        // STATE_REVERTED last.
        idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", 163);
        eventCallerList[163] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[163] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
        // 164 = 163 + 1. Accept-and-leave and cancel-and-leave are 163 and 164.
        idMap.put("UiStateMenu_CANCEL_AND_LEAVE", 164);
        eventCallerList[164] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[164] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
        // 165 = 163 + 2.
        idMap.put("UiStateMenu_TOOL_STACK_CHANGED", 165);
        eventCallerList[165] = new EventCaller(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
        eventCallerMainThreadList[165] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
        // 166 = 163 + 3.
        idMap.put("UiStateMenu_ENTER_GROUND", 166);
        eventCallerList[166] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
        eventCallerMainThreadList[166] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
        // 167 = 163 + 4.
        idMap.put("UiStateMenu_ENTER_TOOL", 167);
        eventCallerList[167] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[167] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
        // 168 = 163 + 5.
        idMap.put("UiStateMenu_LEAVE_TOOL", 168);
        eventCallerList[168] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[168] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
        // 169 = 163 + 6, the middle of the block.
        idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", 169);
        eventCallerList[169] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[169] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
        // 170 = 163 + 7. The clicked events take 170 to 173.
        idMap.put("UiStateMenu_ACCEPT_CLICKED", 170);
        eventCallerList[170] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[170] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
        // 171 = 163 + 8.
        idMap.put("UiStateMenu_CANCEL_CLICKED", 171);
        eventCallerList[171] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[171] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
        // 172 = 163 + 9.
        idMap.put("UiStateMenu_CLOSE_CLICKED", 172);
        eventCallerList[172] = new EventCaller(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[172] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
        // 173 = 163 + 10.
        idMap.put("UiStateMenu_SAVE_CLICKED", 173);
        eventCallerList[173] = new EventCaller(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[173] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
        // 174 = 163 + 11.
        idMap.put("UiStateMenu_REFRESH_PANEL", 174);
        eventCallerList[174] = new EventCaller(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
        eventCallerMainThreadList[174] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
        // 175 = 163 + 12 ends UiStateMenu.
        idMap.put("UiStateMenu_STATE_REVERTED", 175);
        eventCallerList[175] = new EventCaller(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[175] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiStateSticker starts at 176 = 163 + 13 and holds the last two ids.
        idMap.put("UiStateSticker_SELECTED_CATEGORY_CHANGED", 176);
        eventCallerList[176] = new EventCaller(stateHandler, initStates, "UiStateSticker_SELECTED_CATEGORY_CHANGED", $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED.CALL_INTERFACE);
        eventCallerMainThreadList[176] = new EventCallerOnMain(stateHandler, initStates, "UiStateSticker_SELECTED_CATEGORY_CHANGED", $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread.CALL_INTERFACE);
        // 177 = 176 + 1 is the final id, so the arrays need length 178.
        idMap.put("UiStateSticker_STATE_REVERTED", 177);
        eventCallerList[177] = new EventCaller(stateHandler, initStates, "UiStateSticker_STATE_REVERTED", $EventCall_UiStateSticker_STATE_REVERTED.CALL_INTERFACE);
        // This fills slot 177, the last one. A new event needs an entry here, a case range in
        // getObserverOffset, an instanceof pair in addToCallerLists and longer arrays, all with
        // matching numbers.
        eventCallerMainThreadList[177] = new EventCallerOnMain(stateHandler, initStates, "UiStateSticker_STATE_REVERTED", $EventCall_UiStateSticker_STATE_REVERTED_MainThread.CALL_INTERFACE);
    }

    @Override
    public HashMap<String, Integer> getIdMap() {
        // This is the live field, not a copy, so changes made through it change this instance's
        // name lookup. On an instance made with the no-argument constructor it is empty.
        return idMap;
    }

    /**
     * The accessor class of an object: the one of its class or of its nearest superclass that has
     * one; null if none has.
     */
    private static Class<?> findAccessorClass(Object object) {
        // Starts from the runtime class, so a null object throws NullPointerException here. For
        // example, with class C extending B extending A and only A mapped, C and B miss and the
        // loop stops at A, so the nearest mapped ancestor wins.
        Class<?> clazz = object.getClass();
        Class<?> accessorClass = $EventAccessorMap.classAccessorsMap.get(clazz);
        // Only superclasses are followed, never interfaces. Object.class is looked up once, as the
        // last step, when no subclass matched.
        while (accessorClass == null && clazz != null && clazz != Object.class) {
            clazz = clazz.getSuperclass();
            accessorClass = $EventAccessorMap.classAccessorsMap.get(clazz);
        }
        // Null means that no class in the chain has an accessor.
        return accessorClass;
    }

    /**
     * Adds an object to the accessor of its class, made and hooked into the caller lists the first
     * time that class is needed. Objects without an accessor are ignored.
     */
    @Override
    public void register(Object object) {
        // Resolved before any locking, so an object whose class chain has no accessor costs no
        // lock.
        Class<?> accessorClass = findAccessorClass(object);
        if (accessorClass == null) {
            return;
        }

        EventSetInterface esi;
        // Records whether this call made the accessor, so that only this call wires it into the
        // caller arrays, once per accessor class.
        boolean created = false;
        eventAccessorLock.lock();
        try {
            // Cached by accessor class, the key that unregister looks up too.
            esi = eventAccessors.get(accessorClass);
            if (esi == null) {
                try {
                    // The accessor class needs an accessible no-argument constructor. If it has
                    // none, the reflective error is rethrown unchecked and nothing is cached, so a
                    // later register tries again.
                    esi = (EventSetInterface) accessorClass.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                // Wired into the callers below, outside this lock; its handler is set before
                // another registration can find it here and add to it.
                esi.setHandler(stateHandler, initStates);
                // Cached only after the accessor is built and its handler is set.
                eventAccessors.put(accessorClass, esi);
                created = true;
            }
        } finally {
            eventAccessorLock.unlock();
        }

        // The wiring runs outside eventAccessorLock and takes only the callers' writeLocks, one at
        // a time.
        if (created) {
            addToCallerLists(esi);
        }
        // The object is added on every call, after any wiring, so when this call created the
        // accessor the object is reachable from the first firing after the hook-up.
        esi.add(object);
    }

    @Override
    public void unregister(Object object) {
        // Uses the same hierarchy walk as register, so an object finds the same cached accessor it
        // joined.
        Class<?> accessorClass = findAccessorClass(object);
        if (accessorClass == null) {
            return;
        }

        EventSetInterface esi;
        eventAccessorLock.lock();
        try {
            // Only a lookup: an accessor that was never made is not created here.
            esi = eventAccessors.get(accessorClass);
        } finally {
            eventAccessorLock.unlock();
        }

        // An object whose accessor class never registered anything is ignored. The accessor itself
        // stays cached and hooked into its callers even when its last object leaves.
        if (esi != null) {
            esi.remove(object);
        }
    }

    /**
     * Fires event id (0 to 177): the raising-thread handlers run now, the main-thread ones are
     * posted.
     */
    @Override
    public void onStateChangeEvent(int id) {
        // The flag is set before any handler runs, so handlers already see this id as fired. An id
        // outside 0 to 177 throws ArrayIndexOutOfBoundsException here, before any caller is
        // touched.
        initStates[id] = true;

        // Both callers come from the same slot that the constructor filled for this id.
        EventCaller eventCaller = eventCallerList[id];
        EventCaller mainThreadCaller = eventCallerMainThreadList[id];

        if (eventCaller != null) {
            // The inline accessors finish before the main-thread pass is even posted.
            eventCaller.callAll();
        }
        if (mainThreadCaller != null) {
            // This only posts, or does nothing while an earlier post for this id is still waiting,
            // so the method returns without waiting for the main-thread handlers.
            mainThreadCaller.callAll();
        }
    }

    /**
     * The first id of a state class's block; -1 for a class without events.
     */
    @Override
    public int getObserverOffset(Class c) {
        // By name, so that the table also numbers the states of modules that are not built.
        switch (c.getName()) {
            // A block's start plus its size gives the next start: 0 + 2 = 2 for BrushSettings.
            // Each return must equal the constructor's first id for that class.
            case "ly.img.android.pesdk.backend.model.state.AssetConfig": return 0;          // AssetConfig: 0 to 1
            // 2 + 5 = 7, the next start.
            case "ly.img.android.pesdk.backend.model.state.BrushSettings": return 2;        // BrushSettings: 2 to 6
            // 7 + 4 = 11.
            case "ly.img.android.pesdk.backend.model.state.CameraSettings": return 7;       // CameraSettings: 7 to 10
            // 11 + 11 = 22.
            case "ly.img.android.pesdk.backend.model.state.CameraState": return 11;         // CameraState: 11 to 21
            // 22 + 13 = 35.
            case "ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings": return 22;// ColorAdjustmentSettings: 22 to 34
            // 35 + 5 = 40.
            case "ly.img.android.pesdk.backend.model.state.EditorLoadSettings": return 35;  // EditorLoadSettings: 35 to 39
            // 40 + 4 = 44.
            case "ly.img.android.pesdk.backend.model.state.EditorSaveSettings": return 40;  // EditorSaveSettings: 40 to 43
            // 44 + 15 = 59, the largest step in the table.
            case "ly.img.android.pesdk.backend.model.state.EditorShowState": return 44;     // EditorShowState: 44 to 58
            // 59 + 3 = 62.
            case "ly.img.android.pesdk.backend.model.state.FilterSettings": return 59;      // FilterSettings: 59 to 61
            // 62 + 5 = 67.
            case "ly.img.android.pesdk.backend.model.state.FocusSettings": return 62;       // FocusSettings: 62 to 66
            // 67 + 4 = 71.
            case "ly.img.android.pesdk.backend.model.state.FrameSettings": return 67;       // FrameSettings: 67 to 70
            // 71 + 6 = 77.
            case "ly.img.android.pesdk.backend.model.state.HistoryState": return 71;        // HistoryState: 71 to 76
            // Matched by its full name in the layer package; 77 + 10 = 87.
            case "ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings": return 77;// ImageStickerLayerSettings: 77 to 86
            // 87 + 8 = 95.
            case "ly.img.android.pesdk.backend.model.state.LayerListSettings": return 87;   // LayerListSettings: 87 to 94
            // 95 + 6 = 101.
            case "ly.img.android.pesdk.backend.model.state.OverlaySettings": return 95;     // OverlaySettings: 95 to 100
            // 101 + 6 = 107.
            case "ly.img.android.pesdk.backend.model.state.ProgressState": return 101;      // ProgressState: 101 to 106
            // Also in the layer package; 107 + 13 = 120.
            case "ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings": return 107;// TextDesignLayerSettings: 107 to 119
            // 120 + 10 = 130.
            case "ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings": return 120;// TextLayerSettings: 120 to 129
            // 130 + 8 = 138, where the ui.model.state classes begin.
            case "ly.img.android.pesdk.backend.model.state.TransformSettings": return 130;  // TransformSettings: 130 to 137
            // From here the package is ly.img.android.pesdk.ui.model.state; 138 + 2 = 140.
            case "ly.img.android.pesdk.ui.model.state.UiConfigAdjustment": return 138;      // UiConfigAdjustment: 138 to 139
            // 140 + 2 = 142.
            case "ly.img.android.pesdk.ui.model.state.UiConfigAspect": return 140;          // UiConfigAspect: 140 to 141
            // 142 + 2 = 144.
            case "ly.img.android.pesdk.ui.model.state.UiConfigBrush": return 142;           // UiConfigBrush: 142 to 143
            // 144 + 2 = 146.
            case "ly.img.android.pesdk.ui.model.state.UiConfigFilter": return 144;          // UiConfigFilter: 144 to 145
            // 146 + 2 = 148.
            case "ly.img.android.pesdk.ui.model.state.UiConfigFocus": return 146;           // UiConfigFocus: 146 to 147
            // 148 + 2 = 150.
            case "ly.img.android.pesdk.ui.model.state.UiConfigFrame": return 148;           // UiConfigFrame: 148 to 149
            // 150 + 2 = 152.
            case "ly.img.android.pesdk.ui.model.state.UiConfigMainMenu": return 150;        // UiConfigMainMenu: 150 to 151
            // 152 + 2 = 154.
            case "ly.img.android.pesdk.ui.model.state.UiConfigOverlay": return 152;         // UiConfigOverlay: 152 to 153
            // A one-event block: 154 + 1 = 155.
            case "ly.img.android.pesdk.ui.model.state.UiConfigSticker": return 154;         // UiConfigSticker: 154 to 154
            // 155 + 2 = 157.
            case "ly.img.android.pesdk.ui.model.state.UiConfigText": return 155;            // UiConfigText: 155 to 156
            // 157 + 2 = 159.
            case "ly.img.android.pesdk.ui.model.state.UiConfigTextDesign": return 157;      // UiConfigTextDesign: 157 to 158
            // 159 + 2 = 161.
            case "ly.img.android.pesdk.ui.model.state.UiConfigTheme": return 159;           // UiConfigTheme: 159 to 160
            // 161 + 2 = 163.
            case "ly.img.android.pesdk.ui.model.state.UiState": return 161;                 // UiState: 161 to 162
            // 163 + 13 = 176.
            case "ly.img.android.pesdk.ui.model.state.UiStateMenu": return 163;             // UiStateMenu: 163 to 175
            // 176 + 2 = 178, the array length, so this is the last block.
            case "ly.img.android.pesdk.ui.model.state.UiStateSticker": return 176;          // UiStateSticker: 176 to 177
            // Any other class gets -1, including a subclass of a listed class, because only the
            // exact name matches.
            default: return -1;
        }
    }

    /**
     * Attaches an accessor to the callers of every event whose call interface it implements.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // The checks are separate ifs, not else-ifs, so an accessor joins every slot whose
        // interface it implements. It joins both callers of a slot when it implements both the
        // plain and the _MainThread variant. Each slot number must equal the id the constructor
        // gave that event's name; slot 0 is AssetConfig_CONFIG_DIRTY.
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
            eventCallerList[0].add(esi);
        }
        // The _MainThread variant goes to the posted caller of the same slot. An accessor with
        // both interfaces is called inline on each firing and again in a main-thread pass.
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[0].add(esi);
        }
        // Slot 1, the AssetConfig STATE_REVERTED id from the constructor.
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED) {
            eventCallerList[1].add(esi);
        }
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[1].add(esi);
        }
        // BrushSettings fills slots 2 to 6 in the constructor's order, starting with its
        // STATE_REVERTED at 2.
        if (esi instanceof $EventCall_BrushSettings_STATE_REVERTED) {
            eventCallerList[2].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(esi);
        }
        // Slot 3, BrushSettings SIZE.
        if (esi instanceof $EventCall_BrushSettings_SIZE) {
            eventCallerList[3].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_SIZE_MainThread) {
            eventCallerMainThreadList[3].add(esi);
        }
        // Slot 4. An accessor lacking both COLOR interfaces is never called for event 4.
        if (esi instanceof $EventCall_BrushSettings_COLOR) {
            eventCallerList[4].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_COLOR_MainThread) {
            eventCallerMainThreadList[4].add(esi);
        }
        // Slot 5, BrushSettings HARDNESS.
        if (esi instanceof $EventCall_BrushSettings_HARDNESS) {
            eventCallerList[5].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_HARDNESS_MainThread) {
            eventCallerMainThreadList[5].add(esi);
        }
        // Slot 6, the last BrushSettings slot.
        if (esi instanceof $EventCall_BrushSettings_EDIT_MODE) {
            eventCallerList[6].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[6].add(esi);
        }
        // CameraSettings fills slots 7 to 10, with OUTPUT_PATH first.
        if (esi instanceof $EventCall_CameraSettings_OUTPUT_PATH) {
            eventCallerList[7].add(esi);
        }
        if (esi instanceof $EventCall_CameraSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[7].add(esi);
        }
        // Slot 8, CameraSettings BACKGROUND_COLOR.
        if (esi instanceof $EventCall_CameraSettings_BACKGROUND_COLOR) {
            eventCallerList[8].add(esi);
        }
        if (esi instanceof $EventCall_CameraSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[8].add(esi);
        }
        // Slot 9.
        if (esi instanceof $EventCall_CameraSettings_CAMERA_ROLL_INTENT) {
            eventCallerList[9].add(esi);
        }
        if (esi instanceof $EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread) {
            eventCallerMainThreadList[9].add(esi);
        }
        // Slot 10, which closes CameraSettings.
        if (esi instanceof $EventCall_CameraSettings_STATE_REVERTED) {
            eventCallerList[10].add(esi);
        }
        if (esi instanceof $EventCall_CameraSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[10].add(esi);
        }
        // CameraState fills slots 11 to 21, starting with IS_READY.
        if (esi instanceof $EventCall_CameraState_IS_READY) {
            eventCallerList[11].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_IS_READY_MainThread) {
            eventCallerMainThreadList[11].add(esi);
        }
        // Slot 12, filter panel open.
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_OPEN) {
            eventCallerList[12].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_OPEN_MainThread) {
            eventCallerMainThreadList[12].add(esi);
        }
        // Slot 13, filter panel close.
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_CLOSE) {
            eventCallerList[13].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_CLOSE_MainThread) {
            eventCallerMainThreadList[13].add(esi);
        }
        // Slot 14.
        if (esi instanceof $EventCall_CameraState_FLASH_MODE) {
            eventCallerList[14].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_FLASH_MODE_MainThread) {
            eventCallerMainThreadList[14].add(esi);
        }
        // Slot 15.
        if (esi instanceof $EventCall_CameraState_HDR_MODE) {
            eventCallerList[15].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_HDR_MODE_MainThread) {
            eventCallerMainThreadList[15].add(esi);
        }
        // Slot 16.
        if (esi instanceof $EventCall_CameraState_CAMERA_FACE_SWITCH) {
            eventCallerList[16].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_CAMERA_FACE_SWITCH_MainThread) {
            eventCallerMainThreadList[16].add(esi);
        }
        // Slot 17, PICTURE_TAKE.
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKE) {
            eventCallerList[17].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKE_MainThread) {
            eventCallerMainThreadList[17].add(esi);
        }
        // Slot 18, PICTURE_TAKEN.
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKEN) {
            eventCallerList[18].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKEN_MainThread) {
            eventCallerMainThreadList[18].add(esi);
        }
        // Slot 19.
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_OPEN) {
            eventCallerList[19].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_OPEN_MainThread) {
            eventCallerMainThreadList[19].add(esi);
        }
        // Slot 20.
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_CANCELED) {
            eventCallerList[20].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_CANCELED_MainThread) {
            eventCallerMainThreadList[20].add(esi);
        }
        // Slot 21, the last CameraState slot.
        if (esi instanceof $EventCall_CameraState_STATE_REVERTED) {
            eventCallerList[21].add(esi);
        }
        if (esi instanceof $EventCall_CameraState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[21].add(esi);
        }
        // ColorAdjustmentSettings fills slots 22 to 34, with its STATE_REVERTED first.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_STATE_REVERTED) {
            eventCallerList[22].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[22].add(esi);
        }
        // Slot 23, the first of the three PREVIEW_DIRTY slots.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY) {
            eventCallerList[23].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[23].add(esi);
        }
        // Slot 24.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_TEMPERATURE) {
            eventCallerList[24].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_TEMPERATURE_MainThread) {
            eventCallerMainThreadList[24].add(esi);
        }
        // Slot 25.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SATURATION) {
            eventCallerList[25].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SATURATION_MainThread) {
            eventCallerMainThreadList[25].add(esi);
        }
        // Slot 26.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BRIGHTNESS) {
            eventCallerList[26].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread) {
            eventCallerMainThreadList[26].add(esi);
        }
        // Slot 27.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_HIGHLIGHT) {
            eventCallerList[27].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_HIGHLIGHT_MainThread) {
            eventCallerMainThreadList[27].add(esi);
        }
        // Slot 28.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CONTRAST) {
            eventCallerList[28].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CONTRAST_MainThread) {
            eventCallerMainThreadList[28].add(esi);
        }
        // Slot 29.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_EXPOSURE) {
            eventCallerList[29].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_EXPOSURE_MainThread) {
            eventCallerMainThreadList[29].add(esi);
        }
        // Slot 30.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CLARITY) {
            eventCallerList[30].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CLARITY_MainThread) {
            eventCallerMainThreadList[30].add(esi);
        }
        // Slot 31.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SHADOW) {
            eventCallerList[31].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SHADOW_MainThread) {
            eventCallerMainThreadList[31].add(esi);
        }
        // Slot 32.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BLACKS) {
            eventCallerList[32].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BLACKS_MainThread) {
            eventCallerMainThreadList[32].add(esi);
        }
        // Slot 33.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_WHITES) {
            eventCallerList[33].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_WHITES_MainThread) {
            eventCallerMainThreadList[33].add(esi);
        }
        // Slot 34, the last adjustment slot.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_GAMMA) {
            eventCallerList[34].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_GAMMA_MainThread) {
            eventCallerMainThreadList[34].add(esi);
        }
        // EditorLoadSettings fills slots 35 to 39.
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[35].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[35].add(esi);
        }
        // Slot 36, SOURCE_IMAGE.
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[36].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[36].add(esi);
        }
        // Slot 37, SOURCE_IMAGE_INFO.
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[37].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[37].add(esi);
        }
        // Slot 38.
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[38].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[38].add(esi);
        }
        // Slot 39, the last EditorLoadSettings slot.
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[39].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[39].add(esi);
        }
        // EditorSaveSettings fills slots 40 to 43, with OUTPUT_PATH first.
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[40].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[40].add(esi);
        }
        // Slot 41.
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[41].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[41].add(esi);
        }
        // Slot 42, the EditorSaveSettings CHANGE_SIZE, apart from the EditorShowState one in slot
        // 44.
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[42].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[42].add(esi);
        }
        // Slot 43.
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[43].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[43].add(esi);
        }
        // EditorShowState fills slots 44 to 58, the longest run of checks here.
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[44].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[44].add(esi);
        }
        // Slot 45.
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[45].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[45].add(esi);
        }
        // Slot 46.
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[46].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[46].add(esi);
        }
        // Slot 47.
        if (esi instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[47].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[47].add(esi);
        }
        // Slot 48.
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[48].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[48].add(esi);
        }
        // Slot 49.
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[49].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[49].add(esi);
        }
        // Slot 50.
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[50].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[50].add(esi);
        }
        // Slot 51.
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[51].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[51].add(esi);
        }
        // Slot 52.
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[52].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[52].add(esi);
        }
        // Slot 53.
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[53].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[53].add(esi);
        }
        // Slot 54, the EditorShowState PREVIEW_DIRTY.
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[54].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[54].add(esi);
        }
        // Slot 55.
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[55].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[55].add(esi);
        }
        // Slot 56, touch start.
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[56].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[56].add(esi);
        }
        // Slot 57, touch end.
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[57].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[57].add(esi);
        }
        // Slot 58, the last EditorShowState slot.
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[58].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[58].add(esi);
        }
        // FilterSettings fills slots 59 to 61.
        if (esi instanceof $EventCall_FilterSettings_STATE_REVERTED) {
            eventCallerList[59].add(esi);
        }
        if (esi instanceof $EventCall_FilterSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[59].add(esi);
        }
        // Slot 60.
        if (esi instanceof $EventCall_FilterSettings_FILTER) {
            eventCallerList[60].add(esi);
        }
        if (esi instanceof $EventCall_FilterSettings_FILTER_MainThread) {
            eventCallerMainThreadList[60].add(esi);
        }
        // Slot 61, the FilterSettings INTENSITY.
        if (esi instanceof $EventCall_FilterSettings_INTENSITY) {
            eventCallerList[61].add(esi);
        }
        if (esi instanceof $EventCall_FilterSettings_INTENSITY_MainThread) {
            eventCallerMainThreadList[61].add(esi);
        }
        // FocusSettings fills slots 62 to 66.
        if (esi instanceof $EventCall_FocusSettings_STATE_REVERTED) {
            eventCallerList[62].add(esi);
        }
        if (esi instanceof $EventCall_FocusSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[62].add(esi);
        }
        // Slot 63.
        if (esi instanceof $EventCall_FocusSettings_MODE) {
            eventCallerList[63].add(esi);
        }
        if (esi instanceof $EventCall_FocusSettings_MODE_MainThread) {
            eventCallerMainThreadList[63].add(esi);
        }
        // Slot 64.
        if (esi instanceof $EventCall_FocusSettings_POSITION) {
            eventCallerList[64].add(esi);
        }
        if (esi instanceof $EventCall_FocusSettings_POSITION_MainThread) {
            eventCallerMainThreadList[64].add(esi);
        }
        // Slot 65.
        if (esi instanceof $EventCall_FocusSettings_GRADIENT_RADIUS) {
            eventCallerList[65].add(esi);
        }
        if (esi instanceof $EventCall_FocusSettings_GRADIENT_RADIUS_MainThread) {
            eventCallerMainThreadList[65].add(esi);
        }
        // Slot 66, the FocusSettings INTENSITY.
        if (esi instanceof $EventCall_FocusSettings_INTENSITY) {
            eventCallerList[66].add(esi);
        }
        if (esi instanceof $EventCall_FocusSettings_INTENSITY_MainThread) {
            eventCallerMainThreadList[66].add(esi);
        }
        // FrameSettings fills slots 67 to 70.
        if (esi instanceof $EventCall_FrameSettings_STATE_REVERTED) {
            eventCallerList[67].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[67].add(esi);
        }
        // Slot 68.
        if (esi instanceof $EventCall_FrameSettings_FRAME_CONFIG) {
            eventCallerList[68].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_CONFIG_MainThread) {
            eventCallerMainThreadList[68].add(esi);
        }
        // Slot 69.
        if (esi instanceof $EventCall_FrameSettings_FRAME_SCALE) {
            eventCallerList[69].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_SCALE_MainThread) {
            eventCallerMainThreadList[69].add(esi);
        }
        // Slot 70.
        if (esi instanceof $EventCall_FrameSettings_FRAME_OPACITY) {
            eventCallerList[70].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_OPACITY_MainThread) {
            eventCallerMainThreadList[70].add(esi);
        }
        // HistoryState fills slots 71 to 76, with UNDO first.
        if (esi instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[71].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[71].add(esi);
        }
        // Slot 72, REDO.
        if (esi instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[72].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[72].add(esi);
        }
        // Slot 73.
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[73].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[73].add(esi);
        }
        // Slot 74.
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[74].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[74].add(esi);
        }
        // Slot 75.
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[75].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[75].add(esi);
        }
        // Slot 76, the last HistoryState slot.
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[76].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[76].add(esi);
        }
        // ImageStickerLayerSettings fills slots 77 to 86.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_STATE_REVERTED) {
            eventCallerList[77].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[77].add(esi);
        }
        // Slot 78.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_CONFIG) {
            eventCallerList[78].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_CONFIG_MainThread) {
            eventCallerMainThreadList[78].add(esi);
        }
        // Slot 79.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_POSITION) {
            eventCallerList[79].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_POSITION_MainThread) {
            eventCallerMainThreadList[79].add(esi);
        }
        // Slot 80.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_EDIT_MODE) {
            eventCallerList[80].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[80].add(esi);
        }
        // Slot 81, INK_COLOR.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_INK_COLOR) {
            eventCallerList[81].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread) {
            eventCallerMainThreadList[81].add(esi);
        }
        // Slot 82, TINT_COLOR.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_TINT_COLOR) {
            eventCallerList[82].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread) {
            eventCallerMainThreadList[82].add(esi);
        }
        // Slot 83.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_COLOR_FILTER) {
            eventCallerList[83].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread) {
            eventCallerMainThreadList[83].add(esi);
        }
        // Slot 84.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL) {
            eventCallerList[84].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread) {
            eventCallerMainThreadList[84].add(esi);
        }
        // Slot 85.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL) {
            eventCallerList[85].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL_MainThread) {
            eventCallerMainThreadList[85].add(esi);
        }
        // Slot 86, the last image sticker slot.
        if (esi instanceof $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID) {
            eventCallerList[86].add(esi);
        }
        if (esi instanceof $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[86].add(esi);
        }
        // LayerListSettings fills slots 87 to 94.
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[87].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[87].add(esi);
        }
        // Slot 88, ADD_LAYER.
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[88].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[88].add(esi);
        }
        // Slot 89.
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[89].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[89].add(esi);
        }
        // Slot 90, REMOVE_LAYER.
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[90].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[90].add(esi);
        }
        // Slot 91.
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[91].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[91].add(esi);
        }
        // Slot 92.
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[92].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[92].add(esi);
        }
        // Slot 93.
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[93].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[93].add(esi);
        }
        // Slot 94, the LayerListSettings PREVIEW_DIRTY.
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[94].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[94].add(esi);
        }
        // OverlaySettings fills slots 95 to 100.
        if (esi instanceof $EventCall_OverlaySettings_STATE_REVERTED) {
            eventCallerList[95].add(esi);
        }
        if (esi instanceof $EventCall_OverlaySettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[95].add(esi);
        }
        // Slot 96.
        if (esi instanceof $EventCall_OverlaySettings_BACKDROP) {
            eventCallerList[96].add(esi);
        }
        if (esi instanceof $EventCall_OverlaySettings_BACKDROP_MainThread) {
            eventCallerMainThreadList[96].add(esi);
        }
        // Slot 97.
        if (esi instanceof $EventCall_OverlaySettings_BLEND_MODE) {
            eventCallerList[97].add(esi);
        }
        if (esi instanceof $EventCall_OverlaySettings_BLEND_MODE_MainThread) {
            eventCallerMainThreadList[97].add(esi);
        }
        // Slot 98, the OverlaySettings INTENSITY.
        if (esi instanceof $EventCall_OverlaySettings_INTENSITY) {
            eventCallerList[98].add(esi);
        }
        if (esi instanceof $EventCall_OverlaySettings_INTENSITY_MainThread) {
            eventCallerMainThreadList[98].add(esi);
        }
        // Slot 99.
        if (esi instanceof $EventCall_OverlaySettings_POSITION) {
            eventCallerList[99].add(esi);
        }
        if (esi instanceof $EventCall_OverlaySettings_POSITION_MainThread) {
            eventCallerMainThreadList[99].add(esi);
        }
        // Slot 100, the last overlay slot.
        if (esi instanceof $EventCall_OverlaySettings_PLACEMENT_INVALID) {
            eventCallerList[100].add(esi);
        }
        if (esi instanceof $EventCall_OverlaySettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[100].add(esi);
        }
        // ProgressState fills slots 101 to 106, with PREVIEW_BUSY first.
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[101].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[101].add(esi);
        }
        // Slot 102.
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[102].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[102].add(esi);
        }
        // Slot 103, export start.
        if (esi instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[103].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[103].add(esi);
        }
        // Slot 104, export finish.
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[104].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[104].add(esi);
        }
        // Slot 105, export progress.
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[105].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[105].add(esi);
        }
        // Slot 106, the ProgressState STATE_REVERTED.
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[106].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[106].add(esi);
        }
        // TextDesignLayerSettings fills slots 107 to 119.
        if (esi instanceof $EventCall_TextDesignLayerSettings_STATE_REVERTED) {
            eventCallerList[107].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[107].add(esi);
        }
        // Slot 108.
        if (esi instanceof $EventCall_TextDesignLayerSettings_CONFIG) {
            eventCallerList[108].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_CONFIG_MainThread) {
            eventCallerMainThreadList[108].add(esi);
        }
        // Slot 109.
        if (esi instanceof $EventCall_TextDesignLayerSettings_TEXT) {
            eventCallerList[109].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_TEXT_MainThread) {
            eventCallerMainThreadList[109].add(esi);
        }
        // Slot 110.
        if (esi instanceof $EventCall_TextDesignLayerSettings_SEED) {
            eventCallerList[110].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_SEED_MainThread) {
            eventCallerMainThreadList[110].add(esi);
        }
        // Slot 111.
        if (esi instanceof $EventCall_TextDesignLayerSettings_COLOR) {
            eventCallerList[111].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_COLOR_MainThread) {
            eventCallerMainThreadList[111].add(esi);
        }
        // Slot 112.
        if (esi instanceof $EventCall_TextDesignLayerSettings_INVERT) {
            eventCallerList[112].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_INVERT_MainThread) {
            eventCallerMainThreadList[112].add(esi);
        }
        // Slot 113.
        if (esi instanceof $EventCall_TextDesignLayerSettings_PADDING) {
            eventCallerList[113].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_PADDING_MainThread) {
            eventCallerMainThreadList[113].add(esi);
        }
        // Slot 114.
        if (esi instanceof $EventCall_TextDesignLayerSettings_POSITION) {
            eventCallerList[114].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_POSITION_MainThread) {
            eventCallerMainThreadList[114].add(esi);
        }
        // Slot 115.
        if (esi instanceof $EventCall_TextDesignLayerSettings_EDIT_MODE) {
            eventCallerList[115].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[115].add(esi);
        }
        // Slot 116.
        if (esi instanceof $EventCall_TextDesignLayerSettings_COLOR_FILTER) {
            eventCallerList[116].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_COLOR_FILTER_MainThread) {
            eventCallerMainThreadList[116].add(esi);
        }
        // Slot 117.
        if (esi instanceof $EventCall_TextDesignLayerSettings_FLIP_VERTICAL) {
            eventCallerList[117].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_FLIP_VERTICAL_MainThread) {
            eventCallerMainThreadList[117].add(esi);
        }
        // Slot 118.
        if (esi instanceof $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL) {
            eventCallerList[118].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread) {
            eventCallerMainThreadList[118].add(esi);
        }
        // Slot 119, the last text design slot.
        if (esi instanceof $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID) {
            eventCallerList[119].add(esi);
        }
        if (esi instanceof $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[119].add(esi);
        }
        // TextLayerSettings fills slots 120 to 129.
        if (esi instanceof $EventCall_TextLayerSettings_STATE_REVERTED) {
            eventCallerList[120].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[120].add(esi);
        }
        // Slot 121.
        if (esi instanceof $EventCall_TextLayerSettings_CONFIG) {
            eventCallerList[121].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_CONFIG_MainThread) {
            eventCallerMainThreadList[121].add(esi);
        }
        // Slot 122.
        if (esi instanceof $EventCall_TextLayerSettings_POSITION) {
            eventCallerList[122].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_POSITION_MainThread) {
            eventCallerMainThreadList[122].add(esi);
        }
        // Slot 123.
        if (esi instanceof $EventCall_TextLayerSettings_TEXT_SIZE) {
            eventCallerList[123].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_TEXT_SIZE_MainThread) {
            eventCallerMainThreadList[123].add(esi);
        }
        // Slot 124.
        if (esi instanceof $EventCall_TextLayerSettings_EDIT_MODE) {
            eventCallerList[124].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[124].add(esi);
        }
        // Slot 125.
        if (esi instanceof $EventCall_TextLayerSettings_COLOR_FILTER) {
            eventCallerList[125].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_COLOR_FILTER_MainThread) {
            eventCallerMainThreadList[125].add(esi);
        }
        // Slot 126.
        if (esi instanceof $EventCall_TextLayerSettings_FLIP_VERTICAL) {
            eventCallerList[126].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread) {
            eventCallerMainThreadList[126].add(esi);
        }
        // Slot 127.
        if (esi instanceof $EventCall_TextLayerSettings_FLIP_HORIZONTAL) {
            eventCallerList[127].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread) {
            eventCallerMainThreadList[127].add(esi);
        }
        // Slot 128.
        if (esi instanceof $EventCall_TextLayerSettings_PLACEMENT_INVALID) {
            eventCallerList[128].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[128].add(esi);
        }
        // Slot 129, BOUNDING_BOX, the last text layer slot.
        if (esi instanceof $EventCall_TextLayerSettings_BOUNDING_BOX) {
            eventCallerList[129].add(esi);
        }
        if (esi instanceof $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread) {
            eventCallerMainThreadList[129].add(esi);
        }
        // TransformSettings fills slots 130 to 137.
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[130].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[130].add(esi);
        }
        // Slot 131.
        if (esi instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[131].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[131].add(esi);
        }
        // Slot 132, CROP_RECT.
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[132].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[132].add(esi);
        }
        // Slot 133.
        if (esi instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[133].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[133].add(esi);
        }
        // Slot 134.
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[134].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[134].add(esi);
        }
        // Slot 135.
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[135].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[135].add(esi);
        }
        // Slot 136.
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[136].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[136].add(esi);
        }
        // Slot 137, CROP_RECT_TRANSLATE.
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[137].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[137].add(esi);
        }
        // The UI config classes fill slots 138 to 160, two slots each except UiConfigSticker.
        if (esi instanceof $EventCall_UiConfigAdjustment_CONFIG_DIRTY) {
            eventCallerList[138].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigAdjustment_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[138].add(esi);
        }
        // Slot 139.
        if (esi instanceof $EventCall_UiConfigAdjustment_STATE_REVERTED) {
            eventCallerList[139].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigAdjustment_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[139].add(esi);
        }
        // Slot 140, UiConfigAspect.
        if (esi instanceof $EventCall_UiConfigAspect_CONFIG_DIRTY) {
            eventCallerList[140].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigAspect_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[140].add(esi);
        }
        // Slot 141.
        if (esi instanceof $EventCall_UiConfigAspect_STATE_REVERTED) {
            eventCallerList[141].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigAspect_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[141].add(esi);
        }
        // Slot 142, UiConfigBrush.
        if (esi instanceof $EventCall_UiConfigBrush_CONFIG_DIRTY) {
            eventCallerList[142].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigBrush_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[142].add(esi);
        }
        // Slot 143.
        if (esi instanceof $EventCall_UiConfigBrush_STATE_REVERTED) {
            eventCallerList[143].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigBrush_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[143].add(esi);
        }
        // Slot 144, UiConfigFilter.
        if (esi instanceof $EventCall_UiConfigFilter_CONFIG_DIRTY) {
            eventCallerList[144].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFilter_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[144].add(esi);
        }
        // Slot 145.
        if (esi instanceof $EventCall_UiConfigFilter_STATE_REVERTED) {
            eventCallerList[145].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFilter_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[145].add(esi);
        }
        // Slot 146, UiConfigFocus.
        if (esi instanceof $EventCall_UiConfigFocus_CONFIG_DIRTY) {
            eventCallerList[146].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFocus_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[146].add(esi);
        }
        // Slot 147.
        if (esi instanceof $EventCall_UiConfigFocus_STATE_REVERTED) {
            eventCallerList[147].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFocus_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[147].add(esi);
        }
        // Slot 148, UiConfigFrame.
        if (esi instanceof $EventCall_UiConfigFrame_CONFIG_DIRTY) {
            eventCallerList[148].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFrame_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[148].add(esi);
        }
        // Slot 149.
        if (esi instanceof $EventCall_UiConfigFrame_STATE_REVERTED) {
            eventCallerList[149].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFrame_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[149].add(esi);
        }
        // Slot 150, UiConfigMainMenu.
        if (esi instanceof $EventCall_UiConfigMainMenu_CONFIG_DIRTY) {
            eventCallerList[150].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigMainMenu_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[150].add(esi);
        }
        // Slot 151.
        if (esi instanceof $EventCall_UiConfigMainMenu_STATE_REVERTED) {
            eventCallerList[151].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigMainMenu_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[151].add(esi);
        }
        // Slot 152, UiConfigOverlay.
        if (esi instanceof $EventCall_UiConfigOverlay_CONFIG_DIRTY) {
            eventCallerList[152].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigOverlay_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[152].add(esi);
        }
        // Slot 153.
        if (esi instanceof $EventCall_UiConfigOverlay_STATE_REVERTED) {
            eventCallerList[153].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigOverlay_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[153].add(esi);
        }
        // Slot 154, the single UiConfigSticker slot, with no CONFIG_DIRTY check before it.
        if (esi instanceof $EventCall_UiConfigSticker_STATE_REVERTED) {
            eventCallerList[154].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigSticker_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[154].add(esi);
        }
        // Slot 155, UiConfigText.
        if (esi instanceof $EventCall_UiConfigText_CONFIG_DIRTY) {
            eventCallerList[155].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigText_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[155].add(esi);
        }
        // Slot 156.
        if (esi instanceof $EventCall_UiConfigText_STATE_REVERTED) {
            eventCallerList[156].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigText_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[156].add(esi);
        }
        // Slot 157, UiConfigTextDesign.
        if (esi instanceof $EventCall_UiConfigTextDesign_CONFIG_DIRTY) {
            eventCallerList[157].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTextDesign_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[157].add(esi);
        }
        // Slot 158.
        if (esi instanceof $EventCall_UiConfigTextDesign_STATE_REVERTED) {
            eventCallerList[158].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTextDesign_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[158].add(esi);
        }
        // Slot 159, UiConfigTheme.
        if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
            eventCallerList[159].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[159].add(esi);
        }
        // Slot 160.
        if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
            eventCallerList[160].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[160].add(esi);
        }
        // UiState fills slots 161 and 162.
        if (esi instanceof $EventCall_UiState_TOOL_MODE) {
            eventCallerList[161].add(esi);
        }
        if (esi instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
            eventCallerMainThreadList[161].add(esi);
        }
        // Slot 162.
        if (esi instanceof $EventCall_UiState_STATE_REVERTED) {
            eventCallerList[162].add(esi);
        }
        if (esi instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[162].add(esi);
        }
        // UiStateMenu fills slots 163 to 175.
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
            eventCallerList[163].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[163].add(esi);
        }
        // Slot 164.
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
            eventCallerList[164].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[164].add(esi);
        }
        // Slot 165.
        if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
            eventCallerList[165].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
            eventCallerMainThreadList[165].add(esi);
        }
        // Slot 166.
        if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
            eventCallerList[166].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
            eventCallerMainThreadList[166].add(esi);
        }
        // Slot 167.
        if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
            eventCallerList[167].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
            eventCallerMainThreadList[167].add(esi);
        }
        // Slot 168.
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
            eventCallerList[168].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
            eventCallerMainThreadList[168].add(esi);
        }
        // Slot 169.
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
            eventCallerList[169].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
            eventCallerMainThreadList[169].add(esi);
        }
        // Slot 170.
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
            eventCallerList[170].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
            eventCallerMainThreadList[170].add(esi);
        }
        // Slot 171.
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
            eventCallerList[171].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
            eventCallerMainThreadList[171].add(esi);
        }
        // Slot 172.
        if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
            eventCallerList[172].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
            eventCallerMainThreadList[172].add(esi);
        }
        // Slot 173.
        if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
            eventCallerList[173].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
            eventCallerMainThreadList[173].add(esi);
        }
        // Slot 174.
        if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
            eventCallerList[174].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
            eventCallerMainThreadList[174].add(esi);
        }
        // Slot 175, the UiStateMenu STATE_REVERTED.
        if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
            eventCallerList[175].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[175].add(esi);
        }
        // UiStateSticker fills the final slots, 176 and 177.
        if (esi instanceof $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED) {
            eventCallerList[176].add(esi);
        }
        if (esi instanceof $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread) {
            eventCallerMainThreadList[176].add(esi);
        }
        // Slot 177, the last. An accessor that implements no event interface fails every check and
        // is added nowhere, yet register still caches it and adds objects to it.
        if (esi instanceof $EventCall_UiStateSticker_STATE_REVERTED) {
            eventCallerList[177].add(esi);
        }
        if (esi instanceof $EventCall_UiStateSticker_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[177].add(esi);
        }
    }

    /**
     * Registers the assets, panels and layouts of every module of the app.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolder) {
        // Each module's INIT is built only for what its constructor does with settingsHolder, and
        // no instance is kept. The modules are listed in alphabetical order of package name:
        // assets, then backend, then ui.
        new ly.img.android.pesdk.assets.filter.basic.INIT(settingsHolder);
        new ly.img.android.pesdk.assets.font.basic.INIT(settingsHolder);
        new ly.img.android.pesdk.assets.font.text_design.INIT(settingsHolder);
        new ly.img.android.pesdk.assets.frame.basic.INIT(settingsHolder);
        new ly.img.android.pesdk.assets.overlay.basic.INIT(settingsHolder);
        new ly.img.android.pesdk.assets.sticker.emoticons.INIT(settingsHolder);
        new ly.img.android.pesdk.assets.sticker.shapes.INIT(settingsHolder);
        // The backend modules follow the asset packs.
        new ly.img.android.pesdk.backend.overlay.INIT(settingsHolder);
        new ly.img.android.pesdk.backend.text_design.INIT(settingsHolder);
        // UI modules from here to the end.
        new ly.img.android.pesdk.ui.adjustment.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.all.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.brush.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.filter.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.focus.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.frame.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.overlay.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.sticker.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.text.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.text_design.INIT(settingsHolder);
        new ly.img.android.pesdk.ui.transform.INIT(settingsHolder);
    }

    /**
     * The accessors of one event, each called through the event's call interface on the thread
     * that fires it.
     */
    protected static class EventCaller {

        /**
         * The accessors to call for this event. register hooks each accessor in once, when it
         * creates it, and no code here takes one out; unregister only removes objects from an
         * accessor.
         */
        protected CallSet<EventSetInterface> objects;
        /**
         * This event's CALL_INTERFACE, plain or _MainThread, which callAll applies to each
         * accessor in turn.
         */
        protected EventCall eventCall;
        protected String workerName;
        /**
         * Passed, together with initStates, to each accessor that add receives.
         */
        protected StateHandler stateHandler;
        /**
         * Keeps add from changing the set while it is called; reentrant, so a handler may
         * register an accessor of the same event.
         */
        protected final Lock writeLock = new ReentrantLock();
        /**
         * The single array that the owning PESDKEvents shares with all its callers.
         */
        protected boolean[] initStates;

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            // The set starts empty, and only add fills it.
            objects = new CallSet<EventSetInterface>() {
            };
        }

        public void add(EventSetInterface esi) {
            // setHandler runs before the accessor enters the set, so by its first call it already
            // holds the handler and flags. addToCallerLists sends the same pair through every slot
            // the accessor joins.
            esi.setHandler(stateHandler, initStates);
            // Taken around the add so that a concurrent callAll never sees the set change during
            // its loop; add waits until that loop ends.
            writeLock.lock();
            try {
                objects.add(esi);
            } finally {
                writeLock.unlock();
            }
        }

        public void callAll() {
            // Held for the whole pass, so a registration from another thread waits until every
            // accessor has been called, and a slow handler delays it.
            writeLock.lock();
            try {
                for (EventSetInterface esi : objects) {
                    // If one accessor throws, the pass ends for the rest, and the finally block
                    // still releases the lock.
                    eventCall.call(esi);
                }
            } finally {
                writeLock.unlock();
            }
        }
    }

    /**
     * Calls the accessors of one event on the main thread; firings before the posted call runs
     * are merged into it.
     */
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * True from the post until the posted run starts. It is volatile because run clears it on
         * the main thread, outside the monitor that callAll holds.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * One runnable per caller, reused for each post, so at most one pass for this event waits
         * to start at any time.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared first, so a firing during the calls posts a new run.
                waitForCalled = false;
                // Shares writeLock with add, so registrations from other threads wait for this
                // pass to end.
                writeLock.lock();
                try {
                    // Here eventCall is the _MainThread interface that the constructor was given.
                    for (EventSetInterface esi : objects) {
                        eventCall.call(esi);
                    }
                } finally {
                    writeLock.unlock();
                }
            }
        };

        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        @Override
        public synchronized void callAll() {
            // For example, an id fired three times before the main thread runs produces one post.
            // The later two firings return here, and all three collapse into a single pass.
            if (waitForCalled) {
                return;
            }
            // Set before posting and under the monitor, so two firing threads cannot both post.
            waitForCalled = true;
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }
}
