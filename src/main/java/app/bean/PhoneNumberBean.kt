package app.bean

import java.io.Serializable

/**
 * No equals or hashCode override, so two instances with identical fields compare by identity.
 */
class PhoneNumberBean(
    //当前号码
    val number: String,
    //国家
    val country: String,
    val tag1: String,
    val tag2: String,
    //远程供应商
    val remoteProvider: String,
    //当前供应商
    val provider: String,
    //账号ID
    @JvmField val accountId: String?,
    //优先级
    val priority: Int,
    val limit: Int,
    //创建号时间
    val createdAt: Long,
    //免费
    val isFree: Boolean,
    val isPremium: Boolean,
    //描述，可以是null
    @JvmField val notes: String?,
    //档位
    val rank: Int,
    //是否激活
    val isActive: Boolean,
    //标签，可以是null
    val label: String?,
) : Serializable
