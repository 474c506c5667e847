/*
 * A reply with a status, a message, the new group id and its GroupDetails. Gson also reads the id
 * and group from the alternate keys squad_id and squad.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(
    @SerializedName("status") val status:String?=null,
    @SerializedName("message") val message:String?=null,
    @SerializedName(value = "group_id", alternate = ["squad_id"]) val groupId:Int?=null,
    @SerializedName(value = "group", alternate = ["squad"])val group: GroupDetails?=null
)
