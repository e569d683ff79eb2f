package com.dravorio.maker.instagram.post.viewmodels

import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * The form fields of one content-server request. Each instance starts with an empty field map; the
 * caller adds limit, page, order and the JSON "where"/"order_by_array" strings built here.
 */
class RetrofitHelperViewModel {

    val fieldMap: HashMap<String, String> = HashMap()

    /** One item of the "where" array: {"key":key,"condition":condition,"value":value}. */
    fun prepareCondition(key: String, condition: String, value: String): JSONObject =
        JSONObject().put("key", key).put("condition", condition).put("value", value)

    /** As above with a JSON array as value (e.g. product_id in [..]). */
    fun prepareCondition(key: String, condition: String, value: JSONArray): JSONObject =
        JSONObject().put("key", key).put("condition", condition).put("value", value)

    /** One item of the "order_by_array": {"order_by":key,"order_by_type":"asc"|"desc"}. */
    fun orderByCondition(key: String, orderType: String): JSONObject =
        JSONObject().put("order_by", key).put("order_by_type", orderType)
}
