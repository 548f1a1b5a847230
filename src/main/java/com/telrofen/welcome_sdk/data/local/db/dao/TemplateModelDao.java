/*
 * Declares Room access to the templates table: read all rows or just one, delete every row, or
 * insert one, with delete and insert returned as RxJava Completables.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.telrofen.welcome_sdk.data.TemplateModel;

import java.util.List;

import io.reactivex.Completable;

@Dao
public interface TemplateModelDao {

    @Query("SELECT * FROM templates")
    List<TemplateModel> getAll();

    @Query("DELETE FROM templates")
    Completable deleteAll();

    @Insert
    Completable insert(TemplateModel fullTemplateModel);

    @Query("SELECT * FROM templates LIMIT 1")
    TemplateModel getTemplate();
}
