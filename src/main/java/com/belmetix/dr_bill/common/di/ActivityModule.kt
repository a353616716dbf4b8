package com.belmetix.dr_bill.common.di

import android.app.Activity
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import dagger.Module
import dagger.Provides

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
class ActivityModule(
  private val activity: Activity
) {

  @PerActivity
  @Provides
  fun activity(): Activity = activity

  /**
   * Throws ClassCastException unless the wrapped activity is an AppCompatActivity.
   */
  @PerActivity
  @Provides
  fun appCompatActivity(): AppCompatActivity = activity as AppCompatActivity

  @PerActivity
  @Provides
  fun layoutInflater(): LayoutInflater = activity.layoutInflater

}
