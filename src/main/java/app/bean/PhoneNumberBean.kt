package app.bean

import java.io.Serializable

/**
 * No equals or hashCode override, so two instances with identical fields compare by identity.
 */
class PhoneNumberBean(
    //当前号码
    @JvmField val number: String,
    //国家
    @JvmField val country: String,
    @JvmField val tag1: String,
    @JvmField val tag2: String,
    //远程供应商
    @JvmField val remoteProvider: String,
    //当前供应商
    @JvmField val provider: String,
    //账号ID
    @JvmField val accountId: String?,
    //优先级
    @JvmField val priority: Int,
    @JvmField val limit: Int,
    //创建号时间
    @JvmField val createdAt: Long,
    //免费
    @JvmField val isFree: Boolean,
    @JvmField val isPremium: Boolean,
    //描述，可以是null
    @JvmField val notes: String?,
    //档位
    @JvmField val rank: Int,
    //是否激活
    @JvmField val isActive: Boolean,
    //用户ID，可以是null
    @JvmField val userId: String?,
) : Serializable
