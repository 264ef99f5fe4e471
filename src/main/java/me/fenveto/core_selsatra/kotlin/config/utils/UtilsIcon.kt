package me.fenveto.core_selsatra.kotlin.config.utils

import me.fenveto.core_selsatra.R

// Метод, который возвращает идентификатор ресурса иконки для элементов меню.
fun getIconMenuRes(name: String): Int {
    // Сравниваем строку name с различными значениями, чтобы определить, какую иконку выбрать.
    return when (name) {
        "close_fill" -> R.drawable.config_close_fill // Иконка закрытия с заливкой.
        "ILMA_News_Feed" -> R.drawable.config_ilma_news_feed // Новостная лента.
        "headphones" -> R.drawable.config_headphones // Иконка для наушников.
        "resources" -> R.drawable.config_resources // Ресурсы.
        "company_directory" -> R.drawable.config_company_directory // Каталог компаний.
        "MEMAA_Home" -> R.drawable.config_memaa_home // Домашняя страница.
        "PROLEGIS_Briefings" -> R.drawable.config_briefings // Брифинги.
        "AMSN_Home" -> R.drawable.config_amsn_home // Домашняя страница.
        "binoculars" -> R.drawable.config_binoculars // Бинокль.
        "HRLFA_Board_of_Directors" -> R.drawable.config_hrlfa_board_of_directors // Совет директоров.
        "NYSSCPA_Exchange" -> R.drawable.config_nysscpa_exchange // Обмен информацией.
        "NYSSCPA_Statewide_Committees" -> R.drawable.config_nysscpa_statewide_committees // Комитеты штата.
        "MEMAH_Home" -> R.drawable.config_memah_home // Домашняя страница.
        "MEMAM_Home" -> R.drawable.config_memam_home // Домашняя страница.
        "plus_fill" -> R.drawable.config_plus_fill // Плюс с заливкой.
        "MEMAO_Home" -> R.drawable.config_memao_home // Домашняя страница.
        "teacher" -> R.drawable.config_teacher // Учитель.
        "membership_card" -> R.drawable.config_membership_card // Членская карта.
        "APA_Updates" -> R.drawable.config_apa_updates // Обновления.
        "bubble" -> R.drawable.config_bubble // Пузырь.
        "ZONTA_MyZonta" -> R.drawable.config_zonta_myzonta // Личный кабинет.
        "dollar" -> R.drawable.config_dollar // Доллар.
        "events" -> R.drawable.config_events // События.
        "arrow_up" -> R.drawable.config_arrow_up // Стрелка вверх.
        "SCRLA_ServSafe" -> R.drawable.config_scrla_servsafe // Сертификация.
        "folder" -> R.drawable.config_folder // Папка.
        "forums" -> R.drawable.config_forums // Форумы.
        "DSEA_Legislative_Action" -> R.drawable.config_dsea_legislative_action // Законодательные действия.
        "question" -> R.drawable.config_question // Вопрос.
        "NYSSCPA" -> R.drawable.config_nysscpa // Организация.
        "CMAA_CCM_Directory" -> R.drawable.config_cmaa_ccm_directory // Каталог.
        "member_directory" -> R.drawable.config_member_directory // Каталог членов.
        "CRN_Daily_Supplement" -> R.drawable.config_crn_daily_supplement // Ежедневное дополнение.
        "NCIA_Connect" -> R.drawable.config_ncia_connect // Подключение.
        "twitter" -> R.drawable.config_twitter // Twitter.
        "school" -> R.drawable.config_school // Школа.
        "search" -> R.drawable.config_search // Поиск.
        "play_circle" -> R.drawable.config_play_circle // Круглое воспроизведение.
        "AFPM_Summit_2023" -> R.drawable.config_afpm_summit // Саммит.
        "target" -> R.drawable.config_target // Цель.
        "CompTIA_App_Users" -> R.drawable.config_comptia_app_users // Пользователи приложения.
        "APSN_News" -> R.drawable.config_apsn_news // Новости.
        "wallet" -> R.drawable.config_wallet // Кошелек.
        "NextGen" -> R.drawable.config_nextgen // Следующее поколение.
        "wrench" -> R.drawable.config_wrench // Гаечный ключ.
        "connection" -> R.drawable.config_connection // Соединение.
        "for-you" -> R.drawable.config_for_you // Для тебя.
        "NPMA_MyNPMA" -> R.drawable.config_npma_mynpma // Личный кабинет.
        "SH_Memorial" -> R.drawable.config_sh_memorial // Мемориал.
        "globe_circle" -> R.drawable.config_globe_circle // Круглый глобус.
        "QA_Scholarship" -> R.drawable.config_qa_scholarship // Стипендия.
        "Selsatra-logo" -> R.drawable.config_selsatra_logo // Логотип приложения.
        "messages" -> R.drawable.config_messages // Сообщения.
        "higher_logic" -> R.drawable.config_higher_logic // Платформа Higher Logic.
        "certificat" -> R.drawable.config_certificat // Сертификат.
        "profile" -> R.drawable.config_profile // Профиль.
        "book_closed" -> R.drawable.config_book_closed // Закрытая книга.
        "AOA_Physician_Portal" -> R.drawable.config_aoa_physician_portal // Портал для врачей.
        "legislative" -> R.drawable.config_legislative // Законодательство.
        "MEMA_Home" -> R.drawable.config_mema_home // Домашняя страница.
        "qr" -> R.drawable.config_qr // QR-код.
        "buy" -> R.drawable.config_buy // Покупка.
        "key" -> R.drawable.config_key // Ключ.
        "pin" -> R.drawable.config_pin // Пин.
        "usa" -> R.drawable.config_usa // США.
        "Asae" -> R.drawable.config_asae // Ассоциация.
        "DCAT" -> R.drawable.config_dcat // Организация.
        "bank" -> R.drawable.config_bank // Банк.
        "book" -> R.drawable.config_book // Книга.
        "bulb" -> R.drawable.config_bulb // Лампочка.
        "calc" -> R.drawable.config_calc // Калькулятор.
        "cart" -> R.drawable.config_cart // Тележка.
        "clip" -> R.drawable.config_clip // Скрепка.
        "code" -> R.drawable.config_code // Код.
        "gift" -> R.drawable.config_gift // Подарок.
        "home" -> R.drawable.config_home // Дом.
        "idea" -> R.drawable.config_idea // Идея.
        "info" -> R.drawable.config_info // Информация.
        "jobs" -> R.drawable.config_jobs // Работы.
        "link" -> R.drawable.config_link // Ссылка.
        "list" -> R.drawable.config_list // Список.
        "more" -> R.drawable.config_more // Больше.
        "news" -> R.drawable.config_news // Новости.
        "pass" -> R.drawable.config_pass // Пропуск.
        "play" -> R.drawable.config_play // Воспроизведение.
        "sort" -> R.drawable.config_sort // Сортировка.
        "star" -> R.drawable.config_star // Звезда.
        "instagram" -> R.drawable.config_instagram // Instagram.
        "graduate" -> R.drawable.config_graduate // Выпускник.
        "chair" -> R.drawable.config_chair // Стул.
        "check" -> R.drawable.config_check // Галочка.
        "clock" -> R.drawable.config_clock // Часы.
        "covid" -> R.drawable.config_covid // COVID.
        "email" -> R.drawable.config_email // Email.
        "flash" -> R.drawable.config_flash // Вспышка.
        "globe" -> R.drawable.config_globe // Глобус.
        "graph" -> R.drawable.config_graph // График.
        "group" -> R.drawable.config_group // Группа.
        "music" -> R.drawable.config_music // Музыка.
        "pause" -> R.drawable.config_pause // Пауза.
        "scale" -> R.drawable.config_scale // Шкала.
        "users" -> R.drawable.config_users // Пользователи.
        "THYROID_News_Feed" -> R.drawable.config_thyroid_news_feed // Новостная лента о щитовидной железе.
        "ASTS_Foundation" -> R.drawable.config_asts_foundation // Фонд.
        "infinity" -> R.drawable.config_infinity // Бесконечность.
        "megaphone" -> R.drawable.config_megaphone // Мегафон.
        "newspaper" -> R.drawable.config_newspaper // Газета.
        "facebook" -> R.drawable.config_facebook // Facebook.
        "GBA_News_Feed" -> R.drawable.config_gba_news_feed // Новостная лента.
        "MPA_News_Feed" -> R.drawable.config_mpa_news_feed // Новостная лента.
        "calendar_check" -> R.drawable.config_calendar_check // Календарь с отметкой.
        "headset" -> R.drawable.config_headset // Гарнитура.
        "icons8-support" -> R.drawable.config_icons8_support // Поддержка icons8.
        "document" -> R.drawable.config_document // Документ.
        "compass" -> R.drawable.config_compass // Компас.
        "lookup_people" -> R.drawable.config_lookup_people // Поиск людей.
        "PROLEGIS_My_Prolegis" -> R.drawable.config_my_prolegis // Личный кабинет.
        "refresh" -> R.drawable.config_refresh // Обновить.
        "ACPA_Myprofile" -> R.drawable.config_acpa_myprofile // Профиль.
        "partners" -> R.drawable.config_partners // Партнеры.
        "linkedin" -> R.drawable.config_linkedin // LinkedIn.
        "SDBP_News_Feed" -> R.drawable.config_sdbr_news_feed // Новостная лента.
        "ACP_Webview" -> R.drawable.config_acp_webview // WebView.
        "notifications" -> R.drawable.config_notifications // Уведомления.
        "ASCRS_EyeWorld" -> R.drawable.config_ascrs_eyeworld // Издание.
        "downloads" -> R.drawable.config_downloads // Загрузки.
        "settings" -> R.drawable.config_settings // Настройки.
        "ACTFL_Central" -> R.drawable.config_actfl_central // Центральный раздел.
        "NFOP_Active&Fit" -> R.drawable.config_nfop_active_fit // Фитнес-программа.
        "NextGen2" -> R.drawable.config_nextgen2 // NextGen2.
        "SNMMI_Connect" -> R.drawable.config_snmmi_news_feed // Подключение.
        "display" -> R.drawable.config_display // Отображение.
        "calendar_star" -> R.drawable.config_calendar_star // Календарь с звездой.
        "NYSSCPA_Chapters" -> R.drawable.config_nysscpa_chapters // Отделения.
        "NYSSCPA_Mentormatch" -> R.drawable.config_nysscpa_mentormatch // Наставничество.
        "convention" -> R.drawable.config_convention // Конвенция.
        "AGD_Submit_CE_Online" -> R.drawable.config_agd_submit_online // Подача CE онлайн.
        "ACPA_NewsFeed" -> R.drawable.config_acpa_news_feed // Новостная лента.
        "star_empty" -> R.drawable.config_star_empty // Пустая звезда.
        else -> R.drawable.config_default // По умолчанию.
    }
}

// Метод, который возвращает идентификатор ресурса иконки для папки на основе заданного имени.
fun getIconResFolderRes(name: String): Int {
    // Folder names are matched exactly and are case-sensitive, with no trimming. Here they start
    // with a capital letter, unlike the menu lookup, so "Book" maps to a folder icon but "book"
    // falls through to the default. Some names also differ between the two lookups, such as
    // "Calculator" here and "calc" for menus. Any name without a match, including an empty string,
    // gets R.drawable.config_default, the same fallback the menu lookup uses.
    return when (name) {
        "Megaphone" -> R.drawable.res_folder_megaphone // Мегафон.
        "Member_directory" -> R.drawable.res_folder_member_directory // Каталог членов.
        "Headset" -> R.drawable.res_folder_headset // Гарнитура.
        "School" -> R.drawable.res_folder_school // Школа.
        "Categories" -> R.drawable.res_folder_categories // Категории.
        "Buy" -> R.drawable.res_folder_buy // Покупка.
        "Pin" -> R.drawable.res_folder_pin // Пин.
        "Bank" -> R.drawable.res_folder_bank // Банк.
        "Book" -> R.drawable.res_folder_book // Книга.
        "Bulb" -> R.drawable.res_folder_bulb // Лампочка.
        "Gift" -> R.drawable.res_folder_gift // Подарок.
        "Jobs" -> R.drawable.res_folder_jobs // Работы.
        "Chair" -> R.drawable.res_folder_chair // Стул.
        "Clock" -> R.drawable.res_folder_clock // Часы.
        "Globe" -> R.drawable.res_folder_globe // Глобус.
        "Graph" -> R.drawable.res_folder_graph // График.
        "Scale" -> R.drawable.res_folder_scale // Шкала.
        "Graduate" -> R.drawable.res_folder_graduate // Выпускник.
        "Community" -> R.drawable.res_folder_community // Сообщество.
        "Calculator" -> R.drawable.res_folder_calculator // Калькулятор.
        "Partners" -> R.drawable.res_folder_partners // Партнеры.
        "Book_closed" -> R.drawable.res_folder_book_closed // Закрытая книга.
        "Certificat" -> R.drawable.res_folder_certificat // Сертификат.
        "Company_directory" -> R.drawable.res_folder_company_directory // Каталог компаний.
        "Notifications" -> R.drawable.res_folder_notifications // Уведомления.
        "Folder" -> R.drawable.res_folder_folder // Папка.
        else -> R.drawable.config_default // Возвращаем идентификатор ресурса по умолчанию, если имя не совпадает.
    }
}
